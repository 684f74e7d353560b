/*
 * Runs a paged nearby search for the current location source and shows its results. The
 * constructor asks LandmarkManager for coordinates and starts a ServiceTask lookup with this form
 * as listener; onDetailsLoaded then rebuilds the form with a title, a map, one text item per
 * result and a legend, while onError replaces the contents with a message. The results, expanded
 * and resultItems arrays share one entry index, and item commands carry that index in their
 * priority. Paging never reuses a form: Next and Previous build a new one for the adjacent page.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.CustomItem;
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

import applogic.GlobalController;
import applogic.UiResources;

/** Search results form. */
final class SearchResultsForm2 extends Form implements Runnable, CommandListener, ItemCommandListener, DetailsListener {
	
	/**
	 * Stays null until onDetailsLoaded stores the search results.
	 */
	private Venue3[] results = null;
	private Command backCommand;
	private Command cancelCommand;
	private QualifiedCoordinates location = null;
	private ServiceTask searchTask = null;
	/**
	 * One flag per result, true while that entry's address text is shown beneath it.
	 */
	private boolean[] expanded = null;
	private Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * The item appended for each entry, used by indexOfItem to locate the entry's position in the
	 * form.
	 */
	private CustomItem[] resultItems;
	private String query;
	private String distance;
	private String[] names;
	/**
	 * Zero-based page of five results; the constructor derives the query start from it.
	 */
	private int page = -1;
	private Command nextCommand;
	private Command previousCommand;
	private String imageUrl = "";
	private Command mainMenuCommand;
	private Command quitCommand;

	
	public SearchResultsForm2(final String distance, final String query, final int page) {
		super(null);
		
		setCommandListener(this);
		
		this.page = page;
		
		this.query = query;
		this.distance = distance;
		
		backCommand = new Command("Back", Command.BACK, 1);
		cancelCommand = new Command("Cancel", Command.OK, 1);
		nextCommand = new Command(">> Next 5", Command.SCREEN, 2);
		previousCommand = new Command("<< Previous 5", Command.SCREEN, 3);

		mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
		quitCommand = new Command("Quit", Command.EXIT, 5);

		
		// While searching only Cancel is offered; onDetailsLoaded or onError swaps it for Back.
		addCommand(cancelCommand);
		
		location = LandmarkManager.getInstance().getCoordinates();
		
		append("Searching for " + query + " near " + LandmarkManager.getInstance().getCurrentSource() +"...");
		
		if (location != null)
		{
			// Integer.valueOf throws NumberFormatException if the distance text is not a decimal
			// integer.
			final int dist = Integer.valueOf(distance).intValue();
			// The start value is page*5 + 1, so page 0 gives 1 and page 3 gives 16.
			searchTask = ServiceTask.startLocationLookup(new NearbySearchQuery(dist, 
							location.getLatitude(), 
							location.getLongitude(),
							page*5 + 1, 
							5, 
							1),
					this);
			
		}
		else 
		{
			append("No Location Information.");
		}
		
	}
	
	/**
	 * Commands are matched by label text, except Previous, which is matched by identity; Cancel
	 * stops the pending search before leaving.
	 */
	public void commandAction(Command c, Displayable d) {
		
		if (c.getLabel().equals("Cancel")) {
			if (searchTask != null) {
				searchTask.stop();
			}
			try {
				GlobalController.getInstance().showScreen(new BarsMenuForm());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals("Back")) {
			try {
				GlobalController.getInstance().showScreen(new BarsMenuForm());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else if (c.getLabel().equals("Change Location")) {
			PlacesForm form = new PlacesForm(distance, query, 22, true);
			try {
			GlobalController.getInstance().showScreen(form);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c.getLabel().equals(">> Next 5")) {
			
			try {
				SearchResultsForm2 form = new SearchResultsForm2(distance, query, page + 1);
				GlobalController.getInstance().showScreen(form);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (c == previousCommand) {

			try {
				SearchResultsForm2 form = new SearchResultsForm2(distance, query, page - 1);
				GlobalController.getInstance().showScreen(form);
			} catch (Exception e) {
				e.printStackTrace();
			}
				
		} else if (c.getLabel().equals("Main Menu")) {
			
			try {
				GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if(c.getLabel().equals("Quit")) {
			try {
				GlobalController.getInstance().getMidlet().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}

	public void commandAction(final Command c, final Item item) {
		
		if (c.getLabel().equals("Address")) {
			
			// The Address command's priority is the entry index given when onDetailsLoaded created
			// it.
			int entryIndex = c.getPriority();
			
			if (!expanded[entryIndex]) {
				
				final String address = UiResources.formatAddress(results[c.getPriority()].getBusiness().getLocation());
				
				final StringItem text = new StringItem(null, address);
				
				text.setFont(smallFont);
				text.setItemCommandListener(this);
				// The Details command carries the same entry index as its priority.
				text.addCommand(new Command("Details", Command.ITEM, c.getPriority()));
				
				text.setFont(smallFont);
				
				// If the entry sits at form position p, indexOfItem returns p+1: the spacer goes
				// there, and the address text goes right after it, ahead of the entry's original
				// spacer.
				insert(indexOfItem(entryIndex), new Spacer(getWidth(), 0));
				insert(indexOfItem(entryIndex)+1, text);

				expanded[entryIndex] = true;

			} else {
				
				// Collapsing deletes position p+1 twice: first the inserted spacer, then the
				// address text that slides into its place.
				delete(indexOfItem(entryIndex));
				delete(indexOfItem(entryIndex));
				expanded[entryIndex] = false;
			}
		
		} else if (c.getLabel().equals("Details")) {
			
			final int entryIndex = c.getPriority();
			
			final Venue3 details = new Venue3();
			final String connectionString = results[entryIndex].getProvider().concat(results[entryIndex].getContentId());
			
			// The results screen gets the whole result array and the chosen index, plus this form.
			final ResultsScreen resultsScreen = new ResultsScreen(entryIndex, this, results);
			try {
				GlobalController.getInstance().showScreen(resultsScreen);
			} catch (final Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	/**
	 * Scans the form for the entry's item and returns the position just after it, or -1 when the
	 * item is not in the form.
	 */
	private int indexOfItem(final int entryIndex) {
		
		for (int i = 0; i < this.size(); i++) {
			
			if (get(i).equals(resultItems[entryIndex])) {
				
				return i + 1;
			}
		}
		
		return -1;
	}

	/**
	 * Clears everything, including any partly built results, and offers Back in place of Cancel.
	 */
	public void onError(final int error, final String message) {
		deleteAll();
		setTitle("Data Error");
		removeCommand(cancelCommand);
		addCommand(backCommand);
		append("An error has occured getting a response from our server, please check settings and try again.");
	}
	
	/**
	 * Issues a GET, demands HTTP 200 and a positive content length, reads exactly that many bytes
	 * and decodes them; any failure, including a connection that failed to open, yields null.
	 */
	private static Image fetchImage(final String url) {
		
		Image retval = null;
		HttpConnection c = null;
		
		
    	try {
			c = (HttpConnection)Connector.open(url);
		} catch (Exception e1) {
		}
        DataInputStream input = null;
        try
        {
        	
            // Getting the response code will open the connection,
            // send the request, and read the HTTP response headers.
            // The headers are stored until requested.
        	c.setRequestMethod(HttpConnection.GET);
        	c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
        	c.setRequestProperty("Content-Language", "en-US");
        	c.setRequestProperty("Connection", "close");
        	int responseCode = c.getResponseCode();
            if (responseCode != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP Response Code = " + responseCode);
            }
            //Get the length of the remote data
            int contentLength = (int)c.getLength();
            if (contentLength <= 0) {
            	throw new IOException("Content length is missing");
            }
            // Open InputStream and data; read the input stream
           input = c.openDataInputStream();
           // readFully blocks until the buffer is filled and throws if the stream ends first.
           byte[] buffer = new byte[contentLength];
           input.readFully(buffer);
           
           retval = Image.createImage(buffer, 0, buffer.length);
        } catch (Exception e) {
        } finally {
            // The stream is closed before the connection; errors while closing are ignored.
            try {
                if (input != null) input.close();
                if (c != null) c.close();
            } catch (IOException e) {
            }
        }
        
        return retval;
	}
	
	/**
	 * Inserting at 0, 1 and 2 puts the thumbnail, the bundled map image and a spacer above all
	 * existing items, in that order.
	 */
	public void run() {
		
		try {
			final Image thumb = fetchImage(imageUrl);
			insert(0, new ImageItem(null, thumb, Item.LAYOUT_CENTER, "PLAIN"));

			final Image mapThumb = Image.createImage("/img/multimap.gif");
			insert(1, new ImageItem("", mapThumb, Item.LAYOUT_CENTER, "PLAIN"));
			insert(2, new Spacer(getWidth(), 5));
			
		}
		catch (final Exception e) {
			e.printStackTrace();
		}	
		
	}

	public void onDetailsLoaded(final Venue3[] details) {
		
		results = details;
		// All three arrays are sized to the result count and indexed by entry number.
		expanded = new boolean[results.length];
		resultItems = new CustomItem[results.length];
		names = new String[results.length];
		removeCommand(cancelCommand);
		addCommand(backCommand);
		addCommand(mainMenuCommand);
		addCommand(quitCommand);
		// Previous appears only after the first page; Next appears while page is below 10, so Next
		// can reach page 10 at most.
		if (page > 0)
		{
			addCommand(previousCommand);
		}
		if (page < 10)
		{
			addCommand(nextCommand);
		}
		// Runs after the command changes and removes the searching text.
		deleteAll();
		
		final StringItem t = new StringItem(null, query + " near " + LandmarkManager.getInstance().getCurrentSource());
		t.setFont(titleFont);
		append(t);
		append(new Spacer(getWidth(), 3));
		final QualifiedCoordinates[] coords = new QualifiedCoordinates[results.length]; 
		
		for (int i = 0; i < results.length; i++) {
			// The entry index i fills the altitude and both accuracy arguments of each coordinate.
			coords[i] = new QualifiedCoordinates(
							results[i].getBusiness().getLocation().getLatitude(),
							results[i].getBusiness().getLocation().getLongitude(),
							i,
							i,
							i);
		}
		
		ResultsMapItem map = MapController.open(coords, 2);
		map.setLayout(Item.LAYOUT_CENTER);
		
		append(map);
		
		for (int i = 0; i < results.length; i++) {
			CustomItem category = null;
			// Entries are numbered from 1 on screen while the index stays zero-based; the reviewed
			// flag is passed to the item.
			category = new WrappedTextItem("[" + (i + 1) + "] " + results[i].getBusiness().getName(), results[i].isReviewed(), this);
			
			category.setItemCommandListener(this);
			// Priority i is read back by commandAction as the entry index.
			category.addCommand(new Command("Address", Command.ITEM, i));
			
			append(category);
			
			
			// The Address toggle inserts its spacer and text ahead of this spacer.
			append(new Spacer(getWidth(), 5));
			expanded[i] = false;
			resultItems[i] = category;
			names[i] = results[i].getBusiness().getLocation().getName();
		}
		
		// The legend goes last; if an image fails to load, the rest of it is skipped.
		try {
			append(new Spacer(getWidth(), 5));
			final Image star = Image.createImage("/img/star.png");
			ImageItem st = new ImageItem(null, star, ImageItem.LAYOUT_CENTER, "Star");
			st.setPreferredSize(16, 16);
			append(st);
		
			final StringItem text = new StringItem(null, "Reviewed");
			
			text.setFont(UiResources.smallBoldFont);
			text.setLayout(Item.LAYOUT_CENTER);
			append(text);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
