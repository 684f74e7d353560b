/*
 * Shows a waiting screen with an indefinite gauge while the LandmarkManager looks for a position,
 * and offers links to pick a place instead or to cancel. The form registers itself as a listener
 * when built, and the Places, Back, Cancel and Main Menu paths remove it before leaving, so a
 * location change only reaches the form while it is waiting. It is also passed to PlacesForm, and
 * its cancel and dismiss either show this form again or forward to its own callback, depending on
 * the current source and whether a GPS fix is held.
 */
package unnamed;

import applogic.GlobalController;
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

public final class LocationWaitForm extends Form implements Cancellable,
		LocationReceiver, CommandListener, ItemCommandListener {
	private Font bodyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private Font linkFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED,
			Font.SIZE_SMALL);

	/**
	 * Screen owner told the outcome: cancel when a location is settled, dismiss when the user
	 * backs out; null when the three-argument constructor is used.
	 */
	private Cancellable callback;
	private String query;
	private String location;
	private int radius;

	/**
	 * With no callback, Back only unregisters the form and leaves the display as it is.
	 */
	public LocationWaitForm(String query, String location, int radius) {
		this(query, location, radius, null);
	}

	public LocationWaitForm(String query, String location, int radius,
			Cancellable callback) {
		super("Finding You...");

		this.radius = radius;

		this.query = query;
		this.location = location;

		this.callback = callback;

		addCommand(new Command("Back", Command.BACK, 2));
		addCommand(new Command("Help", Command.SCREEN, 2));
		addCommand(new Command("Main Menu", Command.SCREEN, 3));
		addCommand(new Command("Quit", Command.SCREEN, 4));

		// Location updates are started here only when the manager reports state 3; in any other
		// state they are left as they are.
		if (LandmarkManager.getInstance().getState() == 3)
			LandmarkManager.getInstance().startUpdates();

		setCommandListener(this);

		StringItem bodyText = new StringItem(
				null,
				"Hang tight, we will display the information you requested using GPS to tell us where you are. This may take some time if you are indoors or do not have a clear view of the sky.");
		bodyText.setFont(bodyFont);
		append(bodyText);

		Spacer spacer = new Spacer(getWidth(), 1);
		append(spacer);

		Gauge locationGauge = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
		// From here on, each change reported by the manager reaches onLocationChanged until one of
		// the leaving paths removes the listener.
		LandmarkManager.getInstance().addListener(this);
		append(locationGauge);

		spacer = new Spacer(getWidth(), 1);
		append(spacer);

		StringItem introText = new StringItem(null, "If you want to tell us where you are or use another place select the link below.");
		introText.setFont(bodyFont);
		append(introText);

		StringItem placesLink = new StringItem(null, "\nPlaces", Item.HYPERLINK);
		placesLink.setFont(linkFont);
		placesLink.addCommand(new Command("Select", Command.ITEM, 1));
		placesLink.setItemCommandListener(this);
		append(placesLink);

		StringItem cancelLink = new StringItem(null, "\nCancel", Item.HYPERLINK);
		cancelLink.setFont(linkFont);
		cancelLink.addCommand(new Command("Select", Command.ITEM, 1));
		cancelLink.setItemCommandListener(this);
		append(cancelLink);
	}

	/**
	 * A location has arrived, so the waiting is over and the outcome is passed on to the callback
	 * as a cancel.
	 */
	public void onLocationChanged() {
		callback.cancel();
	}

	public void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("Select")) {
			// Unregistered before PlacesForm is shown so a fix arriving while the user picks a
			// place does not also reach onLocationChanged; this form is passed along so its cancel
			// and dismiss are available there.
			LandmarkManager.getInstance().removeListener(this);
			PlacesForm pf = new PlacesForm(location, query, radius, true, this);
			try {
				GlobalController.getInstance().showScreen(pf);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Back") || c.getLabel().equals("Cancel")) {
			LandmarkManager.getInstance().removeListener(this);
			if (callback != null) {
				callback.dismiss();
			} else {
				return;
			}
		} else if (c.getLabel().equals("Help")) {
			try {
				GlobalController.getInstance().showScreen(new GpsInfoForm(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Main Menu")) {
			// A fix after leaving must not resume the section.
			LandmarkManager.getInstance().removeListener(this);
			try {
				GlobalController.getInstance().showScreen(
						MainMenuCanvas.getCurrent());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Quit")) {
			try {
				GlobalController.getInstance().getMidlet().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * With the string "GPS" as the manager's current source the user is returned to this waiting
	 * screen; with any other source the cancel goes straight to the callback. Unlike dismiss, the
	 * listener is not registered again here.
	 */
	public void cancel() {
		if (LandmarkManager.getInstance().getCurrentSource().equals("GPS")) {
			try {
				GlobalController.getInstance().showScreen(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			callback.cancel();
		}
	}

	/**
	 * With a GPS fix already held the result is passed on as a cancel; without one the form
	 * registers again, since it was removed on leaving, and shows itself so the waiting resumes.
	 */
	public void dismiss() {
		if (LandmarkManager.getInstance().hasGpsFix())
			callback.cancel();
		else {
			LandmarkManager.getInstance().addListener(this);
			try {
				GlobalController.getInstance().showScreen(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void commandAction(Command c, Item i) {
		if (c.getLabel().equals("Select")) {
			try {
				StringItem selectedItem = (StringItem) i;
				// Links are told apart by their text, leading newline included, so these strings
				// must match the ones the links were built with.
				if (selectedItem.getText().equals("\nCancel")) {
					LandmarkManager.getInstance().removeListener(this);
					if (callback != null)
						callback.dismiss();
				} else if (selectedItem.getText().equals("\nPlaces")) {
					LandmarkManager.getInstance().removeListener(this);
					PlacesForm pf = new PlacesForm(location, query, radius,
							true, this);
					try {
						GlobalController.getInstance().showScreen(pf);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (ClassCastException ex) {
			}
		}
	}

}
