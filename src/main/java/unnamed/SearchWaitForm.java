package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * This form asks the user to wait while the application searches for a set of
 * locations matching the criteria specified by the user.
 */
public final class SearchWaitForm extends Form implements ShowingsListener, CommandListener {

	private String origin;

	private String destination;

	private int lat;

	private int lon;

	private Displayable returnScreen;

	private int count;

	/** A handle to the parent calling object */
	public LocationList owner;

	/** The running search request */
	public ServiceTask searchTask = null;

	/**
	 * The start address becomes the origin, the zip becomes the destination passed on with the
	 * results, and maxCount limits how many matches are requested.
	 */
	public SearchWaitForm(LocationList parentForm, int maxCount, String startAddress, String startZip, int startLat,
			int startLon, Displayable returnScreen) {
		super("Waiting");

		origin = startAddress;
		lat = startLat;
		lon = startLon;

		this.returnScreen = returnScreen;

		count = maxCount;

		owner = parentForm;

		destination = startZip;

		// The search starts from the constructor, so creating the form always sends a request.
		startSearch();
	}

	private void startSearch() {
		append(new StringItem(null, "Waiting for matching locations..."));
		addCommand(new Command("Cancel", Command.CANCEL, 1));
		setCommandListener(this);

		searchTask = ServiceTask.startLocationFetch(new SearchParams(count, lat, lon, origin), this);
	}

	public final void onShowingsLoaded(ShowingInfo[] matches) {
		if ((matches != null) && (matches.length > 0)) {
			// Results go to the owner only when at least one match comes back; null or empty input
			// shows a failure line on this form.
			owner.showResults(returnScreen, origin, destination, matches, count);

			owner.updateResults(matches);
		} else {
			append(new StringItem(null, "Failed to get any matching locations"));
		}
	}

	public final void onError(int error, String message) {
		append(new StringItem(null, "Failed to get any matching locations"));
	}

    public final void commandAction(Command command, Displayable displayable) {
        if (command.getLabel().equals("Cancel")) {
			try {
                // Cancelling stops the pending request before leaving, so a late reply does not
                // show results for a screen that is gone.
                searchTask.stop();
				GlobalController.getInstance().showScreen(returnScreen);
        	} catch (Exception e) {
        		e.printStackTrace();
			}    
		}
	}
		
}
