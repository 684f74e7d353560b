/*
 * Shows one ParsedResponse from an array as a form with its name, formatted address, an optional
 * phone line that dials on Call, and a map centred on its coordinates. Navigation commands
 * labelled with a neighbouring entry's name build a new ResultPage at index plus or minus one,
 * sharing the same array and results screen, while Back returns to that results screen. As a
 * Runnable, run() asks fetchImage for a map image over HTTP and inserts it at insertPos, followed
 * by a bundled image. onError replaces all of the content with a message.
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

public final class ResultPage extends Form implements CommandListener, ScreenCallback, ItemCommandListener, Runnable {
	/**
	 * The entry on display; showEntry sets it, and the Call handler and run() read it.
	 */
	public ParsedResponse currentEntry;
	private Command mainMenuCommand;
	private Command backCommand;
	private Command quitCommand;
	/**
	 * Position of currentEntry in entries; neighbours are found by adding or subtracting one.
	 */
	public int index;
	private Command cancelCommand;
	public CinemaResultsScreen results;
	public ParsedResponse[] entries;
	/**
	 * Form index where run() inserts the fetched image, with the bundled image at the next index;
	 * it must lie between 0 and size() when run() executes, or insert throws and the exception is
	 * only printed.
	 */
	public int insertPos;
	
	public ResultPage(int index, CinemaResultsScreen resultsScreen, ParsedResponse[] entries) {
		super(null);
		
		this.currentEntry = null;
		this.index = -1;
		this.results = null;
		this.entries = null;
				
		this.index = index;
		this.results = resultsScreen;
		this.entries = entries;

		this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		this.backCommand = new Command("Back", Command.BACK, 2);
		this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
		this.quitCommand = new Command("Quit", Command.EXIT, 3);

		setCommandListener(this);
		// Requires non-null entries and 0 <= index < entries.length, because entries[index] is
		// read before the constructor returns.
		showEntry(entries[index]); 
	}

	/**
	 * Fixed labels are matched first, then any label starting with ">>" moves forward and "<<"
	 * moves back; those commands exist only when navigationLabels found that neighbour, so the new
	 * index stays in range.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("Back")) {
			try {
				GlobalController.getInstance().showScreen(this.results);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (c.getLabel().equals("Next")) {
			try {
				ScreenCallback target = 
					new ResultPage(this.index + 1, this.results, this.entries);

				GlobalController.getInstance().showScreen((Displayable)target);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (c.getLabel().equals("Main Menu"))
		{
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
		else if (c.getLabel().startsWith(">>"))
		{
			try {
				Form f = new ResultPage(this.index + 1, this.results, this.entries);
				GlobalController.getInstance().showScreen(f);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (c.getLabel().startsWith("<<"))
		{
			try {
				Form f = new ResultPage(this.index - 1, this.results, this.entries);
				GlobalController.getInstance().showScreen(f);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}	
	}

	private void showEntry(ParsedResponse entry) {
		this.currentEntry = entry;
		this.deleteAll();
		
		removeCommand(this.cancelCommand);
		addCommand(this.backCommand);
		addCommand(this.mainMenuCommand);
		addCommand(this.quitCommand);
		
		// Slot 0 (next) gets priority 0 and slot 1 (previous) gets priority 1, so the forward
		// command carries the higher priority.
		String[] navigation = navigationLabels();
		if (navigation != null) {
			for (int i = 0; i < navigation.length; i++) {
				String nav = navigation[i];
				if (nav != null) {
					Command c = new Command(nav, Command.SCREEN, i);
					addCommand(c);
				}
			}
		}
		
		StringItem item;
		item = new StringItem(currentEntry.getParser().getName(), null);
		append(item);
		
		Spacer spacer = new Spacer(getWidth(), 5);
		append(spacer);
		
		String s = UiResources.formatAddress(this.currentEntry.getParser().getLocation());
		item = new StringItem(null, s);
		item.setFont(UiResources.smallFont);
		append(item);

		spacer = new Spacer(getWidth(), 10);
		append(spacer);
		if (this.currentEntry.getParser().getPhone()!=null)
		{	
			// The booking wording is chosen by comparing the entry's URL string with a fixed
			// category text; any other value gets "Call: ".
			if (this.currentEntry.getUrl().equals("Taxis & Private Hire")){
				item = new StringItem("To Book Call: ", this.currentEntry.getParser().getPhone());}
			else{
				item = new StringItem("Call: ", this.currentEntry.getParser().getPhone());}
			item.setFont(UiResources.smallFont);
			item.addCommand(new Command("Call", Command.ITEM, 1));
			item.setItemCommandListener(this);
			append(item);

			spacer = new Spacer(getWidth(), 10);
			append(spacer);
		}
		else
		{
			Command getBack = new Command("", Command.OK, 1);
			addCommand(getBack);
		}


		// The map is opened with a single coordinate built from the location's latitude and
		// longitude, with altitude and both accuracies fixed at 1.0.
		QualifiedCoordinates[] coords = new QualifiedCoordinates[1];
		QualifiedCoordinates qc = new QualifiedCoordinates( this.currentEntry.getParser().getLocation().getLatitude(), this.currentEntry.getParser().getLocation().getLongitude(), (float)1.0, (float)1.0, (float)1.0);
		coords[0] = qc;

		ResultsMapItem map = MapController.open(coords, 1);
		map.setLayout(Item.LAYOUT_CENTER);
		this.append(map);
	}

	/**
	 * Clears the entry view and shows the message under an "Error" title, with Back as the way
	 * out.
	 */
	public final void onError(int entryIndex, String message) {
		this.deleteAll();
		this.setTitle("Error");
		removeCommand(this.cancelCommand);
		addCommand(this.backCommand);
		append(message);
	}
	/**
	 * Returns the decoded image, or null when opening, the request, a non-200 status, a missing
	 * length, reading or decoding fails. If Connector.open throws, conn stays null and the first
	 * call on it throws a NullPointerException, which the outer catch turns into a null result.
	 */
	private static Image fetchImage(String url) {
		HttpConnection conn = null;
		Image image = null;


		try {
			conn = (HttpConnection)Connector.open(url);	    
		}
		catch (Exception e) {
			// the request below then fails and no image is returned
		}

		DataInputStream input = null;
		try {

			conn.setRequestMethod(HttpConnection.GET);

			conn.setRequestProperty("User-Agent",
					"Profile/MIDP-1.0 Configuration/CLDC-1.0");
			conn.setRequestProperty("Content-Language", "en-US");
			conn.setRequestProperty("Connection", "close");

			// Getting the response code will open the connection,
			// send the request, and read the HTTP response headers.
			int status = conn.getResponseCode();
			if (status != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP Response Code = " + status);
			}

			// Getting the content length.
			int length = (int)conn.getLength();
			// A length of 0, or the -1 reported when the length is unknown, ends in a null image,
			// because the buffer below is sized from it and readFully must fill it exactly.
			if (length <= 0) {
				throw new IOException("Content length is missing");
			}

			// Read the content.
			input = conn.openDataInputStream();
			byte[] data = new byte[length];
			input.readFully(data);
			image = Image.createImage(data, 0, length);
		}
		catch (Exception ex) {
			// no image on failure
		} finally {
			// The stream is closed before the connection; close failures are ignored, so the image
			// already decoded is still returned.
			try {
				if (input != null) input.close();
				if (conn != null) conn.close();
			} catch (IOException e) {
			}
		}
		return image;
	}
	/**
	 * Returns {next, previous} labels, each null when that neighbour does not exist. For index 0
	 * of three entries the result is [">> " + name of entry 1, null]; for index 2 it is [null, "<<
	 * " + name of entry 1]. The prefixes are what commandAction matches.
	 */
	private String[] navigationLabels() {
		int current = this.index;
		String[] retval = new String[2];
		
		if (this.entries == null)
			return null;

		if (current + 1 < this.entries.length) {
			ParsedResponse nextEntry = this.entries[current + 1];
			retval[0] = ">> " + nextEntry.getParser().getName();
		}
		if (current - 1 > -1) {
			ParsedResponse prevEntry = this.entries[current - 1];
			retval[1] = "<< " + prevEntry.getParser().getName();
		}

		return retval;
	}

	public final void commandAction(Command c, Item item) {
		if (c.getLabel().equals("Call"))
		{


			try {
				// Hands the platform a tel: URI built from the current entry's phone; any failure
				// is only printed and the page stays as it is.
				GlobalController.getInstance().getApp().platformRequest("tel:" +
						currentEntry.getParser().getPhone());
			}

			catch (Exception e) {
				e.printStackTrace();
			}		

		}
	}

	public final void run(){
		// Builds the image request from the location's X and Y, a fixed height of 200, the form's
		// current width and a fixed scale; the result is inserted even when fetchImage returned
		// null.
		String im = "http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&xylist=" + this.currentEntry.getParser().getLocation().getX() + "," + this.currentEntry.getParser().getLocation().getY() + "&height=200&width=" + this.getWidth() + "&scale=10000";
		try {



			Image mult = null;
			mult = fetchImage(im);



			ImageItem multi = new ImageItem(null, mult, ImageItem.LAYOUT_CENTER, "PLAIN");
			insert(insertPos, multi);

			// Loaded from the application resources; if that throws, the exception is caught below
			// after the fetched image has already been inserted.
			Image noth = Image.createImage("/img/multimap.gif");			
			ImageItem nothing = new ImageItem("", noth, ImageItem.LAYOUT_CENTER, "PLAIN");
			insert(insertPos+1, nothing);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

}
