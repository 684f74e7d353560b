/*
 * Keeps the user on a waiting screen with an indefinite gauge while a GPS position is sought,
 * registering itself as a LandmarkManager listener so that a location change forwards cancel() to
 * the callback. The Places link removes the listener and opens a PlacesForm, passing this form as
 * its Cancellable; Back and the Cancel link remove the listener and call the callback's dismiss().
 * When cancel() or dismiss() is invoked on this form, it either shows itself again or forwards to
 * the callback, depending on the current source or on whether a fix exists. The listener is
 * removed before leaving for another section so a later fix does not reach the callback.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public final class GpsWaitForm extends Form implements CommandListener, Cancellable, ItemCommandListener, LocationReceiver {

	private Font normalFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private Font linkFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_SMALL);
	/**
	 * Receives cancel() once a location arrives or a fix already exists, and dismiss() when the
	 * user backs out.
	 */
	private Cancellable callback;

	/**
	 * These search parameters are kept only to be passed unchanged to PlacesForm when the user
	 * picks another place.
	 */
	private String keyword;
	private String location;
	private int distance;
	
	public GpsWaitForm(String location, String keyword, int distance) {
		// Without a callback, Back, Cancel and onLocationChanged have nothing to notify; onLocationChanged
		// would throw.
		this(location, keyword, distance, null);
	}

	public GpsWaitForm(String location, String keyword, int distance,
			Cancellable callback) {
		super("Finding You...");

		this.distance = distance;
		this.keyword = keyword;
		this.location = location;		
		this.callback = callback;

		addCommand(new Command("Back", Command.BACK, 2));
		addCommand(new Command("Help", Command.SCREEN, 2));
		addCommand(new Command("Main Menu", Command.SCREEN, 3));
		addCommand(new Command("Quit", Command.SCREEN, 4));

		// Updates are started only when the manager's state is 3; in any other state the listener
		// is still added below, but updates are not started here.
		if (LandmarkManager.getInstance().getState()==3)
			LandmarkManager.getInstance().startUpdates();

		setCommandListener(this);

		StringItem item;
		item = new StringItem(null, "Hang tight, we will display the " +
				"information you requested using GPS " +
				"to tell us where you are. This may " +
				"take some time if you are indoors or " +
				"do not have a clear view of the sky.");
		item.setFont(normalFont);
		append(item);

		append(new Spacer(getWidth(), 1));

		Gauge gauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
		// From here on, every location change the manager reports calls onLocationChanged until
		// one of the command paths removes this listener.
		LandmarkManager.getInstance().addListener(this);
		append(gauge);

		append(new Spacer(getWidth(), 1));

		item = new StringItem(null, "If you want to tell us where you are or use another place select the link below.");
		item.setFont(normalFont);
		append(item);

		// The leading newline puts each link on its own line, and commandAction(Command, Item)
		// matches these exact texts, so any change here must be repeated there.
		item = new StringItem(null, "\nPlaces", StringItem.HYPERLINK);
		item.setFont(linkFont);
		item.addCommand(new Command("Select", Command.ITEM, 1));
		item.setItemCommandListener(this);
		append(item);


		item = new StringItem(null, "\nCancel", StringItem.HYPERLINK);
		item.setFont(linkFont);
		item.addCommand(new Command("Select", Command.ITEM, 1));
		item.setItemCommandListener(this);
		append(item);
	}
	
	/**
	 * Does not remove this form as a listener, so any further change the manager reports forwards
	 * cancel() again.
	 */
	public final void onLocationChanged() {
		this.callback.cancel();
	}

	/**
	 * Dispatches on the label text rather than on Command identity, so each label compared here
	 * must match the one used when the command was created.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("Select")) {
			// Turn off GPS selection callback, then pop up the
			// Places selection screen.
			LandmarkManager.getInstance().removeListener(this);
			PlacesForm s = new PlacesForm(this.keyword, this.location,
					this.distance, true, this);
			try {
				GlobalController.getInstance().showScreen(s);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (c.getLabel().equals("Back") || c.getLabel().equals("Cancel")) {
			// Unregistering before dismiss() keeps a later fix from reaching the callback after
			// this screen has been left.
			LandmarkManager.getInstance().removeListener(this);

			if (callback != null) {
				callback.dismiss();
				
			}
		}
		else if (c.getLabel().equals("Help")) {
			// Help leaves the listener registered, so a fix that arrives while the help form is
			// shown still reaches the callback.
			Form hf;
			hf = new GpsInfoForm(this);
			try {
				GlobalController.getInstance().showScreen(hf);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (c.getLabel().equals("Main Menu"))
		{
			// A fix after leaving must not resume the section.
			LandmarkManager.getInstance().removeListener(this);
			try {
				GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (c.getLabel().equals("Quit"))
		{
			try {
				GlobalController.getInstance().getApp().exitApplication();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows this form again while the location source is GPS,
	 * otherwise passes the cancel on to the callback.
	 */
	public final void cancel() {
		// The source is compared with the exact string "GPS"; on a match the form is shown again
		// without adding the listener back, so no fix is reported to it until dismiss() registers
		// it again.
		if (LandmarkManager.getInstance().getCurrentSource().equals("GPS"))
		{
			try {
				GlobalController.getInstance().showScreen(this);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			callback.cancel();
		}
	}

	/**
	 * With a fix already available, dismissing counts as done and cancel() goes to the callback;
	 * without one, the listener is registered again and this form is shown so waiting resumes.
	 */
	public final void dismiss() {
		if (LandmarkManager.getInstance().hasGpsFix()) {
			this.callback.cancel();
		}
		else {
			LandmarkManager.getInstance().addListener(this);
			try {
				GlobalController.getInstance().showScreen(this);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles the two hyperlink items, which are told apart by their text; a source that is not a
	 * StringItem raises a ClassCastException that is swallowed, so the command does nothing.
	 */
	public final void commandAction(Command c, Item item) {
		if (c.getLabel().equals("Select")) {
			try {
				StringItem si = (StringItem)item;
				if (si.getText().equals("\nCancel")) {
					LandmarkManager.getInstance().removeListener(this);
					if (callback != null) {
						callback.dismiss();
					}
				}
				else if (si.getText().equals("\nPlaces")) {
					// Turn off GPS selection callback, 
					// then pop up the places selection screen.
					LandmarkManager.getInstance().removeListener(this);
					PlacesForm s = new PlacesForm(this.keyword, 
							this.location, this.distance, true, this);
					try {
						GlobalController.getInstance().showScreen(s);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			catch (ClassCastException e) { }
		}
	}



}
