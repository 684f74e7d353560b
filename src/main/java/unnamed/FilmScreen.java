/*
 * Shows details for one film, found by a showtimes search near the current location, and lets the
 * user move between films, cinemas and places. The constructor starts
 * ServiceTask.startShowtimesSearch with this screen as listener and shows itself at once with a
 * waiting line. onHandle stores the Film and calls buildDisplay, while onError with code -2 lists
 * favourite places instead. When a screenings array is passed, the second constructor argument is
 * matched against each screening's getShowId() to find the current one, which supplies the header
 * and the next and previous film commands. Item commands rebuild the page with the full review,
 * open a cinema's showings, or rerun the search from a newly chosen place.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;

public final class FilmScreen extends Form
		implements ErrorListener, HandlerListener, CommandListener, ItemCommandListener {

	public ServiceTask searchTask;

	private Film film;
	private String filmTitle;
	private String placeName;
	private Command quitCommand;
	private Command mainMenuCommand;
	public QualifiedCoordinates coordinates;

	/**
	 * Listing this film was picked from, or null. When it is set, the page gets the venue, times
	 * and price header and the next and previous title commands.
	 */
	private AppRequest[] screenings = null;
	public Venue2[] nearbyCinemas = null;

	public Command cancelCommand;
	public Command backCommand;
	private boolean expandAll;

	/**
	 * Chooses the screen Back opens: 1 opens ShowingsForm, 2 opens HomeScreen, and any other value
	 * makes Back do nothing.
	 */
	private int backTarget = -1;

	/**
	 * Builds and displays the screen and starts the search at once; with no coordinates or a
	 * failed start it shows only a message and the Cancel command. With expand true the query is
	 * marked visited and the review is shown in full.
	 */
	public FilmScreen(String toSearch, String inPlaceName,
			boolean expand, AppRequest[] screeningList, int backTarget) {

		super(null);
		this.expandAll = expand;
		this.backTarget = backTarget;
		this.filmTitle = toSearch;
		this.placeName = inPlaceName;
		this.screenings = screeningList;

		append("Getting information for " + toSearch + ".....");

		this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		this.backCommand = new Command("Back", Command.BACK, 1);
		new Command("Places", Command.OK, 1);
		this.mainMenuCommand =
			new Command("Main Menu", Command.SCREEN, 4);
		this.quitCommand =
			new Command("Quit", Command.EXIT, 5);

		addCommand(this.cancelCommand);
		setCommandListener(this);
		
		this.coordinates = LandmarkManager.getInstance().getCoordinates();

		if (this.coordinates == null) {
			append("Cannot currently Locate...");
		} else {
			try {

				Venue query =
					new Venue(
						this.coordinates.getLatitude(),
						this.coordinates.getLongitude(),
						1,
						5,
						toSearch,
						inPlaceName);

				if (this.expandAll)
					query.markVisited();

				this.searchTask = ServiceTask.startShowtimesSearch(query, this);
			} catch (Exception e) {
				deleteAll();
				e.printStackTrace();
				append("Please try searching again.");
			}
		}
		// Shown even when no search was started, so the message stays visible.
		try {
			GlobalController.getInstance().showScreen(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only code -2, where no cinema was found, changes the screen; any other code leaves the
	 * waiting message and Cancel in place. The text and the place list are rebuilt from
	 * LandmarkManager on each call.
	 */
	public final synchronized void onError(int code, String message) {
		switch (code) {
			case -2:
				deleteAll();
				String desc =
						LandmarkManager.getInstance().getCurrentSource();
				if (desc.equals("GPS"))
					desc = "my current position (GPS)";
					
				append(
					"No Cinemas within 80km of "
						+ desc
						+ "  are showing "
						+ filmTitle
						+ ". Please select a different film, or choose an alternative place to search.");
				
				append( new Spacer( getWidth(), 2));
					
				// Allow the user to pick an alternative place and retry the search
				String [] places = LandmarkManager.getInstance().getLandmarkNames();
				append( new StringItem( "Favourite Places: ", null));
				append( new Spacer( getWidth(), 2));

				for( int i=0; i < places.length; i++)
				{
					// Don't include the place that already failed in the list.
					if (places[i].equals(LandmarkManager.getInstance().getCurrentSource())) 
						continue;
					
					// Each other favourite place becomes a hyperlink whose Select command is
					// handled by commandAction(Item), which uses the item's text as the new
					// location source.
					StringItem placeItem = new StringItem( null, null, StringItem.HYPERLINK );
					placeItem.setItemCommandListener( this );
					placeItem.setText( places[i] );
					placeItem.addCommand( new Command( "Select", Command.OK, 1 ));
					append( placeItem );
					append( new Spacer( getWidth(), 2 ));
				}

				removeCommand(this.cancelCommand);
				addCommand(this.backCommand);
				break;
			default:
				break;
		}
	}

	/**
	 * Called with the search result. It swaps Cancel for Back, Quit and Main Menu, then draws the
	 * short form with the next and previous commands.
	 */
	public final void onHandle(final Film result) {
		removeCommand(this.cancelCommand);
		addCommand(this.backCommand);
		addCommand(quitCommand);
		addCommand(mainMenuCommand);

		this.film = result;
		try {
			buildDisplay(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("Back")) {
			switch (this.backTarget) {
				case 1 :
					try {
						GlobalController.getInstance().showScreen(new ShowingsForm());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 2 :
					try {
						GlobalController.getInstance().showScreen(new HomeScreen());
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default :
					break;
			}
			return;
		}

		if (c.getLabel().equals("Cancel")) {
			if (this.searchTask != null) {
				this.searchTask.stop();
			}
			try {
				GlobalController.getInstance().showScreen(new HomeScreen());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		
		if( c.getLabel().equals("Places") ) {
			try {
				GlobalController.getInstance().showScreen(new PlacesForm( null, null, 1, true ));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		if (c.getLabel().equals("Main Menu")) {
			try {
				GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		if (c.getLabel().equals("Quit")) {
			try {
				GlobalController.getInstance().getApp().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		// The nearby-title commands have labels ">> name" or "<< name"; substring(3) removes the
		// three-character prefix. screenings must be non-null once this loop is reached. The
		// blank command does nothing.
		for (int i = 0; c.getLabel().length() >= 3 && i < screenings.length; i++) {
			if (screenings[i].getShowName().equals(c.getLabel().substring(3))) {
				try {
					// The new screen displays itself from its constructor, so it is not kept. It
					// passes the screening's show id as the place argument, so that its
					// findScreeningIndex finds it; expand true shows the full review, and
					// backTarget 1 makes its Back open ShowingsForm.
					new FilmScreen(
						screenings[i].getShowName(),
						screenings[i].getShowId(),
						true,
						screenings,
						1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Every command not returned from above, including the nearby-title and blank commands
		// after the loop, is then passed to GlobalController.
		try {
			GlobalController.getInstance().commandAction(c, d);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void commandAction(final Command c, final Item i) {
		if (c.getLabel().equals("In Full")) {
			try {
				buildDisplay(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		if (c.getLabel().equals("Go")) {
			try {
				// The Go command's priority holds the cinema's index in film.getShowings(), set in
				// buildDisplay.
				GlobalController.getInstance().showScreen(new CinemaShowingsForm( film, c.getPriority() ));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		
		// Sets the chosen favourite place as the location source and reruns the search with the
		// same film title and place argument; onHandle or onError then redraws this screen. If the
		// new source has no coordinates, the resulting NullPointerException is caught and printed
		// and no search starts.
		if (c.getLabel().equals("Select")) {
	    	try {
	    		StringItem si = (StringItem) i;
				LandmarkManager.getInstance().setCurrentSource(si.getText());
				
				// Cause a reset...
				this.coordinates = LandmarkManager.getInstance().getCoordinates();
				this.searchTask = ServiceTask.startShowtimesSearch(
						new Venue(
								this.coordinates.getLatitude(),
								this.coordinates.getLongitude(),
								1,
								5,
								this.filmTitle,
								this.placeName),
						this);
				
			} catch( Exception e ) {
		 		e.printStackTrace();
		 	}
	    	return;
	    }
	}

	/**
	 * Returns the image for a URL after turning backslashes into forward slashes, so a\b and a/b
	 * share one ResourceCache entry. On a cache miss it fetches by HTTP GET and caches only a
	 * successful decode; a failed open, a non-200 code, a missing length or any read error returns
	 * null.
	 */
	private static Image loadImage(final String url) {
		final String unixUrl = url.replace('\\', '/');
		Image image = null;

		if ((image = ResourceCache.getImage(unixUrl)) == null) {

			HttpConnection conn = null;
			DataInputStream dis = null;

			try {
				conn = (HttpConnection) Connector.open(unixUrl);
			} catch (Exception e) {
            	return null;
			}

			try {
				// Set the request method and headers
				conn.setRequestMethod(HttpConnection.GET);
				conn.setRequestProperty(
					"User-Agent",
					"Profile/MIDP-1.0 " + "Configuration/CLDC-1.0");
				conn.setRequestProperty("Content-Language", "en-US");

				conn.setRequestProperty("Connection", "close");

				// Getting the response code will open the
				// connection, send the request, and read the HTTP response headers.
				// The headers are stored until requested.
				int rc = conn.getResponseCode();
				if (rc != HttpConnection.HTTP_OK) {
					throw new IOException(
						"HTTP Response " + "Code = " + rc);
				}

				int len = (int) conn.getLength();
				if (len > 0) {
					// read the image bytes
					dis = conn.openDataInputStream();
					byte[] imageData = new byte[len];
					dis.readFully(imageData);

					image = Image.createImage(imageData, 0, len);

					// Add image to resource cache for later use.
					ResourceCache.putImage(unixUrl, image);

				} else {
					throw new IOException("Content length is missing");
				}

			} catch (final Exception e) {
            	return null;
			} finally {
				try {
					if (dis != null) dis.close();
					if (conn != null) conn.close();
				} catch (IOException e) {
				}
			}
		} // close cache check.

		return image;
	}

	/**
	 * Returns two command labels: index 0 names the following screening as ">> name" and index 1
	 * the preceding one as "<< name", each null when there is none, or the whole result is null
	 * when there is no listing. Example: with three screenings and the current one at 0,
	 * options[0] names screening 1 and options[1] stays null. If the current one is not found
	 * (-1), options[0] names screening 0.
	 */
	private String[] nearbyTitles() {

		int currentScreeningIndex =
			findScreeningIndex();

		String[] options = new String[2];

		if (this.screenings == null)
			return null;

		if (currentScreeningIndex + 1 < this.screenings.length)
			options[0] =
				">> " + this.screenings[currentScreeningIndex + 1].getShowName();

		if (currentScreeningIndex - 1 > -1)
			options[1] =
				"<< " + this.screenings[currentScreeningIndex - 1].getShowName();

		return options;
	}

	/**
	 * Returns the first screening whose show id equals placeName, or -1 when none matches or there
	 * is no listing.
	 */
	private int findScreeningIndex() {
		if (this.screenings == null)
			return -1;
			
		for (int i = 0; i < this.screenings.length; i++) {
			if (this.screenings[i].getShowId().equals(this.placeName)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Rebuilds the whole form from film and throws when no result has arrived yet. forceFull true,
	 * used by In Full, skips adding the navigation commands and shows the review as plain text.
	 */
	private void buildDisplay(final boolean forceFull) throws Exception {
		if (this.film == null) {
			throw new Exception("Cannont Build a display with no data.");
		}

		String[] options;
		
		// The blank OK command and each title command are added before the form is cleared. The
		// title commands get priority 0 for the next film and 1 for the previous one.
		if (!forceFull && (options = nearbyTitles()) != null) {
			addCommand(new Command("", Command.OK, 1));
			String option;
			for (int i = 0; i < options.length; i++) {
				if ((option = options[i]) != null) {
					addCommand(new Command(option, Command.SCREEN, i));
				}
			}
		}

		deleteAll();

		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

		StringItem titleItem;

		// When the film was picked from a list of screenings, say where it is showing.
		int sittingIndex;
		int ind;
		if (this.screenings != null) {
			sittingIndex = findScreeningIndex();
			titleItem =
				new StringItem(
					null,
					"Showing at " + this.screenings[sittingIndex].getVenue().getName() + ": " + this.filmTitle
						+ " ("
						+ film.getCertificate() + ")");
			titleItem.setFont(font);
			this.append(titleItem);
			// ind is the position right after the title. The cover and then a spacer are both
			// inserted at ind later, so the spacer ends up before the image, and both sit between
			// the title and the rest.
			ind = this.size();
			this.append(new Spacer(getWidth(), 10));
			this.append(
				new StringItem(
					"Times: ",
					this.screenings[sittingIndex].getEventTimes()));
			this.append(new Spacer(getWidth(), 10));
			this.append(
				new StringItem("Admission: ", this.screenings[sittingIndex].getPrice()));
			this.append(new Spacer(getWidth(), 10));
		}
		else {
			titleItem =
				new StringItem(null, this.filmTitle + " (" + film.getCertificate() + ")");
			titleItem.setFont(font);
			this.append(titleItem);
			ind = this.size();
		}

		this.append(new StringItem("Cast: ", film.getCast()));
		this.append(new Spacer(getWidth(), 10));
		this.append(new StringItem("Director: ", film.getDirector()));
		this.append(new Spacer(getWidth(), 10));
		this.append(new StringItem("Running Time: ", film.getRunningTime()));
		this.append(new Spacer(getWidth(), 10));
		StringItem reviewItem;
		// The review is a hyperlink with an In Full command unless the full view was asked for now
		// or at construction.
		if (forceFull || this.expandAll) {
			reviewItem =
				new StringItem("Review: ", film.getReview(), StringItem.PLAIN);
		} else {
			reviewItem =
				new StringItem(
					"Review: ",
					film.getReview(),
					StringItem.HYPERLINK);
			reviewItem.addCommand(new Command("In Full", Command.OK, 1));
			reviewItem.setItemCommandListener(this);
		}

		this.append(reviewItem);

		this.append(new Spacer(getWidth(), 20));

		Venue2[] times = film.getShowings();

		if (times != null) {
			this.append(
				new StringItem(
					film.getTitle() + " is screening tonight at: ",
					null));
			this.append(new Spacer(getWidth(), 5));

			for (int i = 0; i < times.length; i++) {
				StringItem cinemaItem =
					new StringItem(
						null,
						times[i].getName()
							+ " "
							+ formatMiles(times[i].getDistance()),
						StringItem.HYPERLINK);
				cinemaItem.setDefaultCommand(
					new Command(
						"Go",
						Command.SCREEN,
						i));
				cinemaItem.setItemCommandListener(this);
				this.append(cinemaItem);
				this.append(new Spacer(getWidth(), 5));
			}
		}

		Image cover = null;

		// A null image URL makes loadImage throw NullPointerException, which is caught here so the
		// page shows without a cover. A null image from a failed fetch still gives an empty
		// ImageItem.
		try {
			cover = loadImage(film.getImageUrl());

			this.insert(
				ind,
				new ImageItem(null, cover, Item.LAYOUT_DEFAULT, "PLAIN"));

			this.insert(ind, new Spacer(getWidth(), 10));
		} catch (NullPointerException n) { // No image could be loaded
		}

	}

	/**
	 * Scales the distance by 0.6213 and keeps one decimal place by truncation, not rounding.
	 * Example: 10.0 gives "6.213", then "6.213m", which is cut at the dot's index 1 plus 2 to
	 * "6.2", and "m" is appended again to give "6.2m".
	 */
	private static String formatMiles(double distance) {
		String s = String.valueOf(distance * 0.6213);

		String st = s + "m";

		return st.substring(0, st.indexOf(".") + 2) + "m";
	}
}
