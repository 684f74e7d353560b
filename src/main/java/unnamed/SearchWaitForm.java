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

	private String title;

	private String query;

	private int startIndex;

	private int maxResults;

	private Displayable returnScreen;

	private int searchType;

	/** A handle to the parent calling object */
	public LocationList owner;

	/** The running search request */
	public ServiceTask searchTask = null;

	/**
	 * The title and query are passed on with the results. The search asks for matches of the
	 * search type from startIndex on, at most maxResults of them.
	 */
	public SearchWaitForm(LocationList parentForm, int searchType, String title, String query, int startIndex,
			int maxResults, Displayable returnScreen) {
		super("Waiting");

		this.title = title;
		this.startIndex = startIndex;
		this.maxResults = maxResults;

		this.returnScreen = returnScreen;

		this.searchType = searchType;

		owner = parentForm;

		this.query = query;

		// The search starts from the constructor, so creating the form always sends a request.
		startSearch();
	}

	private void startSearch() {
		append(new StringItem(null, "Waiting for matching locations..."));
		addCommand(new Command("Cancel", Command.CANCEL, 1));
		setCommandListener(this);

		searchTask = ServiceTask.startLocationFetch(new SearchParams(searchType, startIndex, maxResults, title), this);
	}

	public final void onShowingsLoaded(ShowingInfo[] matches) {
		if ((matches != null) && (matches.length > 0)) {
			// Results go to the owner only when at least one match comes back; null or empty input
			// shows a failure line on this form.
			owner.showResults(returnScreen, title, query, matches, searchType);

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
