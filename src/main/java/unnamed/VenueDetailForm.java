/*
 * Displays one SearchContext from a shared array as a detail form. The constructor creates the
 * commands and calls showEntry for entries[index]. showEntry fills the form with the title,
 * listing text, a map item, venue and phone details, and navigation commands naming the
 * neighbouring entries. Navigation builds a new VenueDetailForm for index plus or minus one with
 * the same entries array and previousScreen, and GlobalController shows it. run() separately
 * fetches a map image over HTTP and inserts it at imageSlot, so it needs imageSlot to be a valid
 * form position when it runs.
 */
package unnamed;

import applogic.UiResources;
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

final public class VenueDetailForm extends Form implements CommandListener, ItemCommandListener, Runnable {
	
	/**
	 * Position of the shown entry within entries; navigationLabels and the navigation branches
	 * derive neighbours from it.
	 */
	public int index = -1;
	private Command backCommand;
	private Command cancelCommand;
	private Command mainMenuCommand;
	private Command quitCommand;
	public SearchContext currentEntry = null;
	public SearchResultsForm previousScreen = null;
	public SearchContext[] entries = null;
	
	/**
	 * Form position where run() inserts the map image, with the provider logo placed at imageSlot
	 * + 1.
	 */
	public int imageSlot;
	
	/**
	 * index must be valid for entries, because entries[index] is read at once; a null array or an
	 * out-of-range index throws here, and super(null) leaves the form without a title.
	 */
	public VenueDetailForm(int index, SearchResultsForm previousScreen, SearchContext[] entries) {
		super(null);
		this.index = index;
		this.previousScreen = previousScreen;
		this.entries = entries;
		
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		backCommand = new Command("Back", Command.BACK, 2);
		mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
		quitCommand = new Command("Quit", Command.EXIT, 3);
		this.setCommandListener(this);
		                        
		// Runs only after the Command fields exist, because showEntry adds and removes them and
		// addCommand(null) would throw NullPointerException.
		showEntry(entries[index]);
	}
	
	/**
	 * Dispatches on label text rather than Command identity, because the navigation commands are
	 * created per entry with labels that change. Each branch catches its own exception, so a
	 * failed switch leaves this form on screen.
	 */
	public void commandAction(Command cmd, Displayable d) {
		if (cmd.getLabel().equals("Back")) {
			try {
				GlobalController.getInstance().showScreen(this.previousScreen);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
		} else if (cmd.getLabel().equals("Next")) {
			try {
				GlobalController.getInstance().showScreen(new VenueDetailForm(index + 1, this.previousScreen, this.entries));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		} else if (cmd.getLabel().equals("Main Menu")) {
			try {
				GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		} else if (cmd.getLabel().equals("Quit")) {
			try {
				GlobalController.getInstance().getApp().exitApplication();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		} else if (cmd.getLabel().startsWith(">>")) {
			try {
				GlobalController.getInstance().showScreen(new VenueDetailForm(index + 1, this.previousScreen, this.entries));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		} else if (cmd.getLabel().startsWith("<<")) {
			try {
				GlobalController.getInstance().showScreen(new VenueDetailForm(index - 1, this.previousScreen, this.entries));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Clears all items first so the form holds only this entry, then builds the items top to
	 * bottom in display order.
	 */
	private void showEntry(SearchContext entry) {
		currentEntry = entry;
		this.deleteAll();
		this.removeCommand(cancelCommand);
		this.addCommand(backCommand);
		this.addCommand(mainMenuCommand);
		this.addCommand(quitCommand);
		// The next command gets priority 0 and the previous command priority 1, and an empty slot
		// is skipped. At index 0 of three entries, only "">> "" with the name of entries[1] is
		// added.
		String[] navLabels = null;
		if ((navLabels = navigationLabels()) != null) {
			for (int i = 0; i < navLabels.length; i++) {
				String label;
				if ((label = navLabels[i]) != null) {
					this.addCommand(new Command(label, Command.SCREEN, i));
				}
			}
		}		
		StringBuffer sbTitle = new StringBuffer();
		sbTitle.append(currentEntry.getResult().getName());
		// The category is added in parentheses only when it is non-empty; for example, name
		// "Odeon" with category "Cinema" gives "Odeon (Cinema)".
		if (!currentEntry.getResult().getCategory().equals("")) {
			sbTitle.append(" (" + currentEntry.getResult().getCategory() + ")");
		}
		StringItem tTitle = new StringItem(sbTitle.toString(), null);
		this.append(tTitle);									
		this.append(new Spacer(this.getWidth(), 5));
		
		StringItem screening = new StringItem(null, "Today: " + currentEntry.getQuery());
		screening.setFont(UiResources.smallFont);
		this.append(screening);			
		this.append(new Spacer(this.getWidth(), 1));
		
		StringItem admission = new StringItem(null, "Admission: " + currentEntry.getTitle());
		admission.setFont(UiResources.smallFont);
		this.append(admission);			
		this.append(new Spacer(this.getWidth(), 5));
				
		StringItem phone = new StringItem(null, currentEntry.getResult().getReview());
		phone.setFont(UiResources.smallFont);
		this.append(phone);
		// Appends a phone item carrying an item-level "Call" command, which commandAction(Command,
		// Item) handles. The same check repeats after the address.
		if (currentEntry.getPlace().getPhone() != null) {
			StringItem phone2 = new StringItem("Call: ", currentEntry.getPlace().getPhone());
			phone2.setFont(UiResources.smallFont);
			phone2.addCommand(new Command("Call", Command.ITEM, 1));
			phone2.setItemCommandListener(this);
			this.append(phone2);
			this.append(new Spacer(this.getWidth(), 10));
		}
		
		// Builds a one-element coordinate array from the place location's latitude and longitude,
		// with altitude and both accuracies fixed at 1.0.
		QualifiedCoordinates[] venueCoords = {new QualifiedCoordinates(currentEntry.getPlace().getLocation().getLatitude(), currentEntry.getPlace().getLocation().getLongitude(), 1.0f, 1.0f, 1.0f)};
		ResultsMapItem mapImage = MapController.open(venueCoords, 1);
		mapImage.setLayout(ImageItem.LAYOUT_CENTER);
		this.append(mapImage);
		
		StringItem venueName = new StringItem(null, "Venue: " + currentEntry.getPlace().getName());
		venueName.setFont(UiResources.smallBoldFont);
		this.append(venueName);			
		this.append(new Spacer(this.getWidth(), 5));
		
		String addrText = UiResources.formatAddress(currentEntry.getPlace().getLocation());
		StringItem address = new StringItem(null, addrText);
		address.setFont(UiResources.smallFont);
		this.append(address);			
		this.append(new Spacer(this.getWidth(), 10));
		
		if (currentEntry.getPlace().getPhone() != null) {
			StringItem phone2 = new StringItem("Telephone: ", currentEntry.getPlace().getPhone());
			phone2.setFont(UiResources.smallFont);
			phone2.addCommand(new Command("Call", Command.ITEM, 1));
			phone2.setItemCommandListener(this);
			this.append(phone2);
			this.append(new Spacer(this.getWidth(), 10));
		}
	}
	
	/**
	 * Sends a GET request, requires HTTP 200 and a positive Content-Length, reads exactly that
	 * many bytes and decodes them as an image. Every exception is swallowed, so any failure
	 * returns null. If Connector.open fails, conn stays null and the next call's
	 * NullPointerException is caught the same way.
	 */
	private static Image loadImage(String url) {
		HttpConnection conn = null;
		DataInputStream dis = null;
		Image img = null;
		try {
			conn = (HttpConnection)Connector.open(url);
		} catch (Exception e) {
		}
		
		try {
			conn.setRequestMethod(HttpConnection.GET);
			
			String userAgent = "Profile/MIDP-1.0 Configuration/CLDC-1.0";
			conn.setRequestProperty("User-Agent", userAgent);
			conn.setRequestProperty("Content-Language", "en-US");
			conn.setRequestProperty("Connection", "close");	
			
			int rc = conn.getResponseCode();
			if (rc != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP Response Code = " + rc);
			}
			
			// getLength returns -1 when the length is unknown, so a response without
			// Content-Length goes to the catch and null is returned.
			int responseLength = (int)conn.getLength();
			if (responseLength > 0) {
				dis = conn.openDataInputStream();
				byte [] bytes = new byte[responseLength];
				// Blocks until responseLength bytes arrive, or throws EOFException if the stream
				// ends early, which also yields null.
				dis.readFully(bytes); // Fully read the input stream.
				img = Image.createImage(bytes, 0, responseLength);
			}
			else {
				throw new IOException("Content length is missing");
			}								
			
			
		}
		catch (Exception e) {
		} finally {
			try {
				if (dis != null) dis.close();
				if (conn != null) conn.close();
			} catch (IOException e) {
			}
		}
		
		return img;
	}
	
	/**
	 * Returns a two-slot array of next and previous labels, with null in a slot that has no
	 * neighbour, and returns null only when entries is null. With length 3 and index 1, it gives
	 * "">> "" plus the name of entries[2] and ""<< "" plus the name of entries[0].
	 */
	private String[] navigationLabels() {
		String[] labels = new String[2];
		int pos = this.index;
		if (entries == null) {
			return null;
		}
		int length = entries.length;
		int nextPos = pos + 1;
		int prevPos = pos - 1;
		if (nextPos < length) {
			labels[0] = ">> " + entries[nextPos].getResult().getName();
		}
		if (prevPos > -1) {
			labels[1] = "<< " + entries[prevPos].getResult().getName();
		}
		
		return labels;
	}
	
	/**
	 * The only item command, "Call", dials by passing a tel: URI built from the place's phone to
	 * platformRequest.
	 */
	public void commandAction(Command cmd, Item item) {
		if (cmd.getLabel().equals("Call")) {
			try {
				GlobalController.getInstance().getApp().platformRequest("tel:"+ currentEntry.getPlace().getPhone());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
		}		
	}
	
	// Loads the venue map and inserts it, followed by the map provider's logo.
	public void run() {
		String mapUrl = null;
		
		// A nonzero X selects the grid coordinates X,Y at scale 10000. Otherwise the trimmed
		// postcode is sent with spaces turned into '+' at scale 25000, so "A1 2B" becomes "A1+2B".
		// Both requests use height 120 and the form's width.
		if (currentEntry.getPlace().getLocation().getX() != 0) {
			mapUrl = "http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&xylist=" + currentEntry.getPlace().getLocation().getX() + "," + currentEntry.getPlace().getLocation().getY() + "&height=120&width=" + this.getWidth() + "&scale=10000";		
		} else {
			mapUrl = "http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&pclist=" + currentEntry.getPlace().getLocation().getPostcode().trim().replace(' ', '+') + "&height=120&width=" + this.getWidth() + "&scale=25000";			
		}
		
		try {
			Image image = (Image)null;
			// loadImage may return null, and ImageItem accepts a null image, so an empty item is
			// inserted in that case.
			image = loadImage(mapUrl);
			
			ImageItem img = new ImageItem(null, image, Item.LAYOUT_CENTER, "PLAIN");
			this.insert(imageSlot, img);
			
			
			// Loads the logo from the application's resources. If the resource is missing,
			// IOException reaches the catch after the map item has already been inserted.
			image = Image.createImage("/img/multimap.gif");
			img = new ImageItem("", image, Item.LAYOUT_CENTER, "PLAIN");
			this.insert(imageSlot + 1, img);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}							
		
	}	
	
}
