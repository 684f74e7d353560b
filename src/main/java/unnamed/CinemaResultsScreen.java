/*
 * Runs a merchant search for a film around the current location and shows the results on one Form.
 * The constructor reads coordinates from LandmarkManager and starts
 * ServiceTask.startMerchantSearch with this screen as callback. onItemsReceived then replaces the
 * waiting text with a header, one numbered entry per result and a map item, while onError replaces
 * it with an error message. Each entry's Address command toggles an inline address line, whose
 * Details command opens ResultPage on the shared results array. Paging shows a fresh screen for
 * the next or previous five instead of changing this one.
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
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;

/**
 * One screen that houses various different search results.
 */
public final class CinemaResultsScreen
	extends Form
	implements CommandListener, ItemCommandListener, ItemsListener, ScreenCallback, Runnable {

 // Our data.
 private ParsedResponse[] results = null;
 private Command backCommand, cancelCommand;
 private QualifiedCoordinates location = null;
 // Our state.
 private ServiceTask searchTask = null;
 /**
  * For each result index, whether its address line is currently inserted below the entry; the
  * Address command reads and flips it.
  */
 public boolean[] addressShown = null;
 private Font titleFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE );
 private Font addressFont;
 /**
  * Entry items by result index. itemPosition finds an entry by this reference, so positions stay
  * right after address lines are inserted above it.
  */
 private StringItem[] resultItems;
 private String filmName;
 private String regionId;
 private String[] resultKeys;
 private int page = -1;
 private Command nextCommand, prevCommand;
 public String mapUrl = "";
 /**
  * Index of the first result entry, set in onItemsReceived after the header and its spacer, so it
  * is 2; run() inserts the map images there.
  */
 private int resultsStart;
 private Command menuCommand;
 private Command quitCommand;
 
	public CinemaResultsScreen( String regionId, String filmName, int page) {
		super( null );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );
		this.addressFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
		setCommandListener( this );
		this.page = page;
		// Our local variables.
		this.filmName = filmName;
		this.regionId = regionId;
		this.backCommand = new Command( "Back", Command.BACK, 1 );
   this.cancelCommand = new Command( "Cancel", Command.OK, 1 );
   this.nextCommand = new Command(">> Next 5", Command.SCREEN, 2);
   this.prevCommand = new Command("<< Previous 5", Command.SCREEN, 3);
   this.menuCommand =
			new Command("Main Menu", Command.SCREEN, 4);
		this.quitCommand =
			new Command("Quit", Command.EXIT, 5);
	 addCommand( this.cancelCommand );
	 this.location = LandmarkManager.getInstance().getCoordinates();
	 append( "Searching for " + filmName + " near " + LandmarkManager.getInstance().getCurrentSource() );
		if( this.location != null ) {
   // regionId must be a decimal integer string, otherwise Integer.valueOf throws
   // NumberFormatException out of the constructor.
   int reg = Integer.valueOf(regionId).intValue();
   // Asks for 5 results starting at 1 + 5*page, so page 0 starts at result 1 and page 2 at result
   // 11.
   this.searchTask =
    ServiceTask.startMerchantSearch(
     new MapRequest( reg, location.getLatitude(), location.getLongitude( ), 1 + (5 * page), 5), this);
		} else {
   append( "No Location Information." );
		}
	}
 
 /**
 * Responds to a command issued on this Screen
 * @param command the Command that ocurred
 * @param d the Displayable on which this event has ocurred
 */
 public final void commandAction( Command command, Displayable d) {
  // Commands are matched by label. Cancel stops the search task, if one was started, before
  // showing AmenitiesForm; Back below shows the same form without stopping anything.
  if( command.getLabel().equals( "Cancel" ) ) {
   if( this.searchTask != null ) {
    this.searchTask.stop();
   }
   try {
    GlobalController.getInstance().showScreen(new AmenitiesForm());
   } catch (Exception e) {
    e.printStackTrace();
   }
   return;
  }
  if( command.getLabel().equals( "Back" ) ) {
   try {
    GlobalController.getInstance().showScreen(new AmenitiesForm());
   } catch (Exception e) {
    e.printStackTrace();
   }
   return;
  }
  if (command.getLabel().equals("Change Location")) {
   PlacesForm placesscreen = new PlacesForm(this.regionId, this.filmName, 22, true);
   try {
    GlobalController.getInstance().showScreen(placesscreen);
   } catch (Exception e) {
    e.printStackTrace();
   }
   return;
  }
  if (command.getLabel().equals(">> Next 5")) {
   try {
    GlobalController.getInstance().showScreen(new CinemaResultsScreen(this.regionId, this.filmName, this.page + 1));
   } catch (Exception e) {
    e.printStackTrace();
   }
   return;
  }
  // Previous is matched by identity rather than by label. It is only added when page > 0, so
  // paging back never asks for a negative page.
  if (command.equals(this.prevCommand)) {
    try {
    GlobalController.getInstance().showScreen(new CinemaResultsScreen(this.regionId, this.filmName, this.page - 1));
   } catch (Exception e) {
    e.printStackTrace();
   }
   return;
  }
  if (command.getLabel().equals("Main Menu")) {
   try {
    GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
   } catch (Exception e) {
    e.printStackTrace();
   }
   return;
  }
  if (command.getLabel().equals("Quit")) {
   try {
    GlobalController.getInstance().getApp().exitApplication();
   } catch (Exception e) {
    e.printStackTrace();
   }
   return;
  }
 }
 
	/**
	 * Handles the per-entry Address and Details commands; each one carries its result index in the
	 * Command priority.
	 */
	public final void commandAction( final Command c, final Item i ) {
	 if( c.getLabel().equals( "Address" ) ) {
	  int resultNum = c.getPriority();
	  // Hiding deletes twice at the same position: the first delete removes the zero-height
	  // spacer, and the address item then shifts into its place.
	  if( addressShown[ resultNum ] ) {
	   delete( itemPosition( resultNum ));
	   delete( itemPosition( resultNum ));
	   addressShown[ resultNum ] = false;
	  } else {
	   String address = 
	    UiResources.formatAddress( this.results[c.getPriority()].getParser().getLocation() );   
	   StringItem addressItem = new StringItem( 
	    null, 
	    address);
	   addressItem.setFont( addressFont );
	   addressItem.setItemCommandListener( this );
	   addressItem.addCommand( 
	    new Command("Details", Command.ITEM, c.getPriority()) );
	   addressItem.setFont( addressFont );
	   // Add to item list.   
	   insert(itemPosition( resultNum ), new Spacer( getWidth(), 0 ));
	   insert(itemPosition( resultNum )+1, addressItem);
	   addressShown[ resultNum ] = true;
	  }
	  return;
	 }
		if( c.getLabel().equals( "Details" ) ) {
		 int item = c.getPriority();  
		 ResultPage screen = null;
		 try {
		  screen = new ResultPage( item, this, this.results );
		  GlobalController.getInstance().showScreen( screen );
		 } catch (Exception e) {
		  e.printStackTrace();
		 }
		 return;
		}
	}
	
	/**
	 * Returns the index just after the given result's entry, found by scanning for that exact
	 * item, or -1 if it is not on the form. Example: with header, spacer and entry 0 at index 2,
	 * itemPosition(0) is 3.
	 */
	private int itemPosition( int result ) {
	 for( int i = 0; i < size(); i++ ) {
	  if( get( i ).equals( resultItems[ result ]) ) {
	   return i + 1;
	  }
	 }
	 return -1;
	}

	/**
	 * Ignores the code and message: the form is replaced by one generic message and Cancel is
	 * swapped for Back.
	 */
	public final void onError( int code, String message ) {
 	deleteAll();
 	setTitle( "Data Error" );
	 removeCommand( cancelCommand );
	 addCommand( backCommand );
		append("An error has occured getting a response from our server, please check settings and try again.");
	}

	public final void onItemsReceived( ParsedResponse [] resultsSet ) {
	 this.results = resultsSet;
	 this.addressShown = new boolean[this.results.length];
	 this.resultItems = new StringItem[this.results.length];
	 this.resultKeys = new String[ this.results.length];
	 // Controls
		removeCommand( cancelCommand );
		addCommand( this.backCommand );
		addCommand(this.menuCommand);
		addCommand(this.quitCommand);
		// Previous appears from page 1 on and Next while page < 10, so pages 0 to 10 are
		// reachable. An empty response still gets the header and a map item but no entries.
		if(page > 0)
   addCommand(prevCommand);
		if(page < 10)
   addCommand(nextCommand);
	 // Clear the query string.
	 deleteAll();
	 // Markup and display the results in a list
	 StringItem header = new StringItem( null, this.filmName + " near " + LandmarkManager.getInstance().getCurrentSource());
	 header.setFont( titleFont );
	 append( header );
	 append( new Spacer( getWidth(), 3) );
	 // Print each of the results.
	 resultsStart = size();
	 for( int i = 0; i < this.results.length; i++) {
		  String resultUrl = this.results[i].getUrl();
				String url = (resultUrl == null ? "" : " (" + resultUrl +")");
				StringItem si = new StringItem( null, "[" + (i+1) + "] " + this.results[i].getParser().getName() + url );
				si.setItemCommandListener( this );
				si.addCommand( new Command( "Address", Command.ITEM, i ));
				si.setFont( UiResources.smallBoldFont );
				append( si );
				append( new Spacer( getWidth(), 5));
				this.addressShown[i] = false;
    this.resultItems[i] = si; // Used for removing the address again.
    this.resultKeys[i] = this.results[i].getParser().getLocation().getStreet();
  }
  // Create a map for the locations of the results.
  QualifiedCoordinates coords[] = new QualifiedCoordinates[this.results.length];
  for( int i=0; i< this.results.length; i++ ) {
  
   coords[i] = new QualifiedCoordinates(
    this.results[i].getParser().getLocation().getLatitude(), 
    this.results[i].getParser().getLocation().getLongitude(), i, i, i);
    
  }
  ResultsMapItem map = MapController.open(coords, 2);
  map.setLayout(Item.LAYOUT_CENTER);
  this.append(map);
 }
       
 /**
  * Fetches an image by HTTP GET and returns null on any failure. A failed open leaves conn null,
  * so the next call throws inside the following try and is swallowed there.
  */
 private static Image loadImage(final String url) {
    
  HttpConnection conn = null;
  DataInputStream dis = null;
  
  Image image = null;
  
   try {
    conn = (HttpConnection) Connector.open(url);
   } catch (Exception e) {
   }
    
   try {
      // Set the request method and headers
      conn.setRequestMethod(HttpConnection.GET);
      conn.setRequestProperty(
         "User-Agent",
         "Profile/MIDP-1.0 " + "Configuration/CLDC-1.0");
      conn.setRequestProperty("Content-Language", "en-US");
      
      conn.setRequestProperty("Connection","close");
    
      // Getting the response code will open the
      // connection, send the request, and read the HTTP response headers.
      // The headers are stored until requested.
      int rc = conn.getResponseCode();
      if (rc != HttpConnection.HTTP_OK) {
         throw new IOException("HTTP Response " + "Code = " + rc);
      }
 
      // A missing or zero Content-Length is treated as failure, since the buffer is sized from it.
      int len = (int) conn.getLength();
      if (len > 0) {
         // read the image bytes
         dis = conn.openDataInputStream();
         byte [] imageData = new byte[len];
         dis.readFully(imageData);
   
         image = Image.createImage(imageData, 0, len);
                               
      } else {
         throw new IOException("Content length is missing");
      }

   } catch (final Exception e) {
   } finally {
      try {
         if (dis != null) dis.close();
         if (conn != null) conn.close();
      } catch (IOException e) {
      }
   }
    
   return image;
  }

  /**
   * Inserts the fetched map, the bundled multimap image and a spacer, in that order, at
   * resultsStart ahead of the first entry. Before onItemsReceived runs, resultsStart is still 0,
   * so they go to the top. A failed fetch gives a null image, which ImageItem accepts, so an empty
   * item is still inserted.
   */
  public final void run() {
  
   try{
    // Try to load the map
    Image mapImage = loadImage( mapUrl);
    ImageItem map = new ImageItem( null, mapImage, Item.LAYOUT_CENTER, "PLAIN");
    this.insert( resultsStart, map);
    
    Image mm = Image.createImage("/img/multimap.gif");
    map = new ImageItem("", mm, Item.LAYOUT_CENTER, "PLAIN");
    this.insert( resultsStart + 1, map);
    this.insert(resultsStart + 2, new Spacer(getWidth(), 5));
   
   } catch (Exception e) {
    // Don't stop at a crash for a map.
    e.printStackTrace();
   }
   
 }

}
