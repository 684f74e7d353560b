/*
 * Shows a cinema's details and the films it is screening, requested through ServiceTask with this
 * form as listener. The public constructor looks up the current coordinates and requests cinema
 * details for them. The private one requests showtimes for a given venue id and keeps the venue
 * list for next/previous navigation. When results reach onSelect, the form is rebuilt with name,
 * address, phone, one expandable entry per film and a map. Screen commands are dispatched by label
 * text, and per-film item commands carry the film's index in their priority, which indexes the
 * parallel timesExpanded and timeItems arrays.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;

import applogic.GlobalController;
import applogic.UiResources;

public final class ShowingsForm extends Form implements MenuListener, Cancellable, PlaceSelectionListener, EntriesListener, Runnable, CommandListener, ItemCommandListener {
	/**
	 * Service request in progress, stopped by Cancel; stays null when the public constructor finds
	 * no location, and is replaced when onSelect starts a cinema search.
	 */
	private ServiceTask request;

	/**
	 * Latest venue results, null until onSelect runs; the Call, Times and Details handlers, run()
	 * and addLocationCommands all read it.
	 */
	private PlaceResults showing = null;
	/**
	 * Coordinates used for the cinema search, passed on unchanged when moving to another venue's
	 * showings.
	 */
	private QualifiedCoordinates location;
	/**
	 * Ordered venue list behind the >> and << navigation commands; null until onEntriesReceived
	 * stores it or the private constructor receives it.
	 */
	private Venue2[] locations = null;

	/**
	 * Only Cancel is shown while loading; onSelect and onError swap it for Back, and onSelect also
	 * adds Main Menu and Quit.
	 */
	private Command backCommand;
	private Command cancelCommand;
	private Command mainMenuCommand;
	private Command quitCommand;
	/**
	 * Parallel arrays, sized to the film count in onSelect: whether film j's times are expanded,
	 * and film j's title item, which findItemIndex looks for.
	 */
	private boolean timesExpanded[];
	private javax.microedition.lcdui.StringItem timeItems[];

	public ShowingsForm() {
		super(null);
		this.setCommandListener(this);
		this.backCommand = new Command("Back", Command.BACK, 1);
		this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
		this.quitCommand = new Command("Quit", Command.EXIT, 5);
		this.addCommand(this.cancelCommand);

		append("Getting Film Showings...");

		// Look up the cinema at the current location
		location = LandmarkManager.getInstance().getCoordinates();
		// Without coordinates no request is started, so request stays null and only the message is
		// shown.
		if (location != null) {
			request = ServiceTask.startCinemaDetails(new GeoCoordinate(
					location.getLatitude(), location.getLongitude()), this);
		} else {
			append("No Location Information.");
		}
	}

	/**
	 * Used for next/previous navigation: id selects the venue whose showtimes are fetched, while
	 * name only appears in the loading text.
	 */
	private ShowingsForm(final String id, final String name,
			QualifiedCoordinates location, Venue2[] locations) {
		super(null);

		this.location = location;
		this.setCommandListener(this);
		this.locations = locations;

		this.backCommand = new Command("Back", Command.BACK, 1);
		this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
		this.quitCommand = new Command("Quit", Command.EXIT, 5);
		this.addCommand(this.cancelCommand);

		// Make a request
		append("Getting film showings for " + name);

		request = ServiceTask.startFilmShowtimes(new VenueSearch(id,
				"PAVenue", "NotSpecified"), this);

	}

	public void onSelect(final PlaceResults place) {
		// Keep the received venue results
		this.showing = place;

		// With no venue list yet, a cinema search around the stored coordinates is started with
		// this form as listener; with a list, navigation commands are added at once.
		if (this.locations == null) {
			if (location != null) {
				// Make a request
				request = ServiceTask.startCinemaSearch(new GeoQuery(location
						.getLatitude(), location.getLongitude(), 1, 5), this);
			}
		} else {
			// showing is assigned just above, which addLocationCommands needs to find the current
			// venue by name.
			addLocationCommands();
		}
		// Removes items only, so commands added just before stay on the form.
		deleteAll();

		// Define commands
		removeCommand(cancelCommand);
		addCommand(backCommand);
		this.addCommand(mainMenuCommand);
		this.addCommand(quitCommand);

		// Print venue title
		StringItem item = new StringItem(showing.getContext().getName(), null);
		item.setFont(UiResources.largeBoldFont);
		append(item);
		append(new Spacer(this.getWidth(), 1));

		StringItem address;
		// Each address line becomes its own small-font item followed by a 1-pixel spacer.
		String[] lines = UiResources.splitAddress(showing.getContext()
				.getLocation());
		for (int i = 0; i < lines.length; i++) {
			address = new StringItem(null, lines[i]);
			address.setFont(UiResources.smallFont);
			append(address);
			append(new Spacer(this.getWidth(), 1));
		}

		append(new Spacer(this.getWidth(), 10));

		StringItem phoneLabel = new StringItem(null,
				"To Book Call:");
		phoneLabel.setFont(UiResources.smallFont);
		append(phoneLabel);

		StringItem phone = new StringItem(null, showing.getContext().getPhone());
		phone.setFont(UiResources.smallFont);
		// Handled by commandAction(Command, Item), which dials the number shown.
		phone.addCommand(new Command("Call", Command.ITEM, 1));
		phone.setItemCommandListener(this);
		append(phone);
		append(new Spacer(this.getWidth(), 10));

		StringItem showsLabel = new StringItem("Films Showing:", null);
		showsLabel.setFont(UiResources.largeBoldFont);
		append(showsLabel);

		append(new Spacer(this.getWidth(), 2));
		AppRequest places[] = showing.getPlaces();
		// Recreated on every onSelect so their length matches the current film list.
		timesExpanded = new boolean[places.length];
		timeItems = new StringItem[places.length];

		StringItem temp;
		for (int j = 0; j < places.length; j++) {
			timesExpanded[j] = false;
			temp = new StringItem(null, places[j].getShowName());
			temp.setFont(UiResources.smallBoldFont);
			temp.setItemCommandListener(this);
			// The priority argument carries film index j rather than a display priority;
			// commandAction reads it back with getPriority, e.g. the third film gets priority 2.
			temp.setDefaultCommand(new Command("Times", Command.ITEM, j));
			timeItems[j] = temp;
			this.append(temp);
			append(new Spacer(this.getWidth(), 1));
		}

		// The venue position wrapped as a single point for the map item, with altitude and both
		// accuracies set to 1.
		QualifiedCoordinates[] poi = new QualifiedCoordinates[1];
		poi[0] = new QualifiedCoordinates(showing.getContext().getLocation()
				.getLatitude(),
				showing.getContext().getLocation().getLongitude(), 1, 1, 1);

		ResultsMapItem item2 = MapController.open(poi, 1);
		item2.setLayout(Item.LAYOUT_CENTER);
		append(item2);

	}

	/**
	 * Replaces all content with the failure message and swaps Cancel for Back so the user can
	 * leave the screen.
	 */
	public void onError(int errorID, String failureMessage) {
		deleteAll();
		setTitle("Error");

		removeCommand(cancelCommand);
		addCommand(backCommand);
		append(failureMessage);
	}

	/**
	 * Screen commands are matched by label, so renaming a Command breaks its branch. Every branch
	 * except Quit switches screens through GlobalController, and exceptions are only printed.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("Cancel")) {
			// No request is running when no location was available
			if (request != null) {
				request.stop();
			}
			try {
				GlobalController.getInstance()
						.showScreen(new CinemaListForm2());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Back")) {
			try {
				GlobalController.getInstance()
						.showScreen(new CinemaListForm2());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Change Location")) {
			// This form is passed as a listener argument; onPlaceSelected forwards a chosen place
			// to onSelect.
			Displayable places = new PlacesForm(null, null, 11, true, this);
			try {
				GlobalController.getInstance().showScreen(places);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Main Menu")) {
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
		} else {
			// Remaining labels are the navigation commands from addLocationCommands. substring(3)
			// strips the three-character '>> ' or '<< ' prefix, so '>> Plaza' gives 'Plaza', which
			// is matched against venue names to open that venue's showings.
			for (int i = 0; i < locations.length; i++) {
				if (locations[i].getName().equals(c.getLabel().substring(3))) {
					try {
						GlobalController.getInstance().showScreen(
								new ShowingsForm(locations[i].getId(),
										locations[i].getName(), location,
										locations));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

		}

	}

	/**
	 * Returns the position just after film item's title on the form, or -1 when that title is not
	 * found. It is recomputed on each call because inserts and deletes shift positions.
	 */
	private int findItemIndex(int item) {
		int itemIndex = -1;

		for (int i = 0; i < this.size(); i++) {
			Item temp = this.get(i);
			if (temp.equals(timeItems[item])) {
				itemIndex = i + 1;
				break;
			}
		}
		return itemIndex;
	}

	/**
	 * Item commands: Times toggles a film's showtimes, Call dials the venue and Details opens the
	 * film's details. The film index travels in the command priority.
	 */
	public void commandAction(Command c, Item item) {
		if (c.getLabel().equals("Times")) {
			int index = c.getPriority();
			// Expanding inserts a 0-height spacer, then the times item, directly after the title.
			// Example: with the title at position 8 and its 1-pixel spacer at 9, the new spacer
			// goes to 9, the times item to 10 and the old spacer moves to 11.
			if (!timesExpanded[index]) {
				StringItem temp = new StringItem(null, showing.getPlaces()[index].getEventTimes());
				temp.setFont(UiResources.smallFont);
				this.insert(findItemIndex(index), new Spacer(this.getWidth(), 0));
				temp.addCommand(new Command("Details", Command.ITEM, c.getPriority()));
				temp.setItemCommandListener(this);
				this.insert(findItemIndex(index) + 1, temp);
				timesExpanded[index] = true;
			} else {
				// Collapsing deletes the same position twice: first the inserted spacer, then the
				// times item that slides into its place, which restores the earlier layout.
				this.delete(findItemIndex(index));
				this.delete(findItemIndex(index));
				timesExpanded[index] = false;
			}
		} else if (c.getLabel().equals("Call")) {
			try {
				// platformRequest with a tel: URI asks the device to call the venue's phone
				// number.
				GlobalController.getInstance().getMidlet().platformRequest(
						"tel:" + showing.getContext().getPhone());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Details")) {
			try {
				// The priority copied from the Times command selects which film's id and name are
				// used.
				String id1 = showing.getPlaces()[c.getPriority()].getShowId();
				String name = showing.getPlaces()[c.getPriority()].getShowName();
				AppRequest[] items = showing.getPlaces();
				GlobalController.getInstance().showScreen(new FilmDetailsForm(name, id1, true, items, 1));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Stores the received venue list and adds next/previous commands for it; addLocationCommands
	 * reads showing to locate the current venue.
	 */
	public void onEntriesReceived(Venue2[] entries) {
		locations = entries;
		addLocationCommands();

	}

	public void onPlaceSelected(PlaceResults place) {
		onSelect(place);

	}

	/**
	 * Downloads an image with an HTTP GET. A non-200 response, a missing or non-positive
	 * Content-Length, or any other exception all lead to a null return, and the finally block
	 * closes whatever was opened.
	 */
	private static Image fetchImage(String url) {
		HttpConnection c = null;

		DataInputStream dis = null;
		try {
			c = (HttpConnection) Connector.open(url);
			c.setRequestMethod(HttpConnection.GET);
			c.setRequestProperty("User-Agent",
					"Profile/MIDP-1.0 Configuration/CLDC-1.0");
			c.setRequestProperty("Content-Language", "en-US");
			c.setRequestProperty("Connection", "close");

			// getting the response code will open the connection,
			// send the request, and read the HTTP response headers.
			// The headers are stored until requested.
			int rc = c.getResponseCode();
			if (rc != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP Response Code = " + rc);
			}

			// getLength returns -1 when the length is unknown, so only a positive length lets
			// exactly that many bytes be read into the buffer.
			int len = (int) c.getLength();
			if (len > 0) {
				dis = c.openDataInputStream();

				byte[] data = new byte[len];
				dis.readFully(data);

				return Image.createImage(data, 0, data.length);
			} else {
				throw new IOException("Content length is missing");
			}

		} catch (Exception e) {
		} finally {
			try {
				if (dis != null) dis.close();
				if (c != null) c.close();
			} catch (IOException e) {
			}
		}
		return null;
	}

	/**
	 * Builds a map image address from the venue location, then appends the fetched map and a
	 * bundled logo image to the form.
	 */
	public final void run() {
		String image_URL = null;
		// A nonzero X coordinate selects the x/y query at scale 10000. Otherwise the trimmed
		// postcode, with spaces turned into '+', is used at scale 25000, e.g. 'AB1 2CD' becomes
		// 'AB1+2CD'. Width follows the form width.
		if (showing.getContext().getLocation().getX() != 0)
			image_URL = "http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&xylist="
					+ showing.getContext().getLocation().getX()
					+ ","
					+ showing.getContext().getLocation().getY()
					+ "&height=120&width=" + this.getWidth() + "&scale=10000";
		else
			image_URL = "http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&pclist="
					+ showing.getContext().getLocation().getPostcode().trim()
							.replace(' ', '+')
					+ "&height=120&width="
					+ this.getWidth()
					+ "&scale=25000";

		try {
			Image image = null;
			Image image2 = fetchImage(image_URL);
			ImageItem item2 = new ImageItem(null, image2, Item.LAYOUT_CENTER,
					"PLAIN");
			append(item2);

			Image image3 = null;
			// Loaded from the application's resources; a failure here is only printed, after the
			// map item has already been appended.
			image3 = Image.createImage("/img/multimap.gif");
			ImageItem item3 = new ImageItem("", image3,
					Item.LAYOUT_CENTER, "PLAIN");
			append(item3);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds '>> next' and '<< previous' screen commands around the current venue, found by matching
	 * names against showing. Example: with three venues and the current one at index 0, only '>> '
	 * plus the name at index 1 is added. When no name matches, currPos stays -1, so '>> ' points
	 * to index 0 and no previous command exists.
	 */
	private void addLocationCommands() {
		int currPos = -1;
		if (locations != null) {
			for (int i = 0; i < locations.length; i++) {
				if (locations[i].getName().equals(showing.getContext().getName())) {
					currPos = i;
					break;
				}

			}
		}

		String[] commands = (locations == null) ? null : (new String[2]);
		if (commands != null) {
			if ((currPos + 1) < locations.length)
				commands[0] = ">> " + locations[(currPos + 1)].getName();
			if ((currPos - 1) > -1)
				commands[1] = "<< " + locations[(currPos - 1)].getName();
		}
		if (commands != null) {
			for (int i = 0; i < commands.length; i++) {
				final String s = commands[i];
				if (s != null) {
					// Slot 0 holds next and slot 1 previous, and the slot index becomes the
					// command priority.
					Command command = new Command(s, Command.SCREEN, i);
					this.addCommand(command);
				}
			}
		}
	}

	/**
	 * Starts over with a fresh location-based lookup by showing a form built by the public
	 * constructor.
	 */
	public void cancel() {
		try {
			GlobalController.getInstance().showScreen(new ShowingsForm());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void dismiss() {
		try {
			GlobalController.getInstance().showScreen(new CinemaListForm2());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
