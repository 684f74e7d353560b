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

import applogic.GlobalController;

/**
 * The screen showing the times of a particular film.
 */
public final class FilmTimesForm extends Form implements HandlerListener, ResultCallback, EntriesListener,Runnable,CommandListener,ItemCommandListener{

	/**
	 * Font of the detail items.
	 */
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);		
	
	
	/**
	 * The film for which to show the times. 
	 */
	private String title = null;
	
	/**
	 * The region to search in. 
	 */
	private String region = null;
	
	/**
	 * The film whose times are being looked up. 
	 */
	private Film film = null;
	
	/**
	 * Menu options of the screen.
	 */
	private Command cancelCommand = null;
	/**
	 * Cancel and Back are matched by identity in commandAction; Main Menu and Quit are matched by
	 * label.
	 */
	private Command backCommand = null;
	private Command mainMenuCommand = null;
	private Command quitCommand = null;
	//Getting coordinates
	private QualifiedCoordinates coordinates = null;
	
	//The request.
	private ServiceTask request = null;
	
	//Whether the details of each venue are expanded.
	private boolean expanded[] = null;
	
	//The item to get the times.
	private StringItem timeItems[] = null;
	
	/**
	 * Url of the  image . 
	 */
	private String imageUrl = null;
	
	/**
	 * Index of the item where the image is set. 
	 */
	private int imageIndex = -1;
	
	/**
	 * The venues showing the film.
	 */
	private Venue2 showings[] = null;
	
	/**
	 * Initializes a FilmTimes form page.
	 * @param title the title of the film.
	 */
	public FilmTimesForm(String title, String region, KeyValuePair[] landmarks){
		super(null);
		//Initalizing the global commands.
		cancelCommand = new Command("Cancel",Command.CANCEL,1);
		backCommand = new Command("Back",Command.BACK,2);
		mainMenuCommand = new Command("Main Menu",Command.SCREEN,6);			
		quitCommand = new Command("Quit",Command.SCREEN,7);
		// May be null; this decides whether a showtimes search starts at all.
		coordinates = LandmarkManager.getInstance().getCoordinates();
		setCommandListener(this);
		
		//Saving the new values.
		this.title = title;
		this.region = region;
		
		//If there is current location then place the request.
		if (this.coordinates!=null){
    		append("Getting Information for "+title);
    		
			addCommand(cancelCommand);
			// The film arrives in onHandle; Cancel is present only while this search runs.
			this.request = ServiceTask.startShowtimesSearch(new Venue(this.coordinates.getLatitude(), this.coordinates.getLongitude(),1,5,this.title,this.region),this);			
		}else{			
    		//Simply notify the error and proceed further.
    		append("No location information to search on");
			
		}
		
		// Shown in both cases. Without coordinates no command is attached, only the message.
		try {
			//Show ourselves as screen.
			GlobalController.getInstance().showScreen(this);
		} catch (Exception e) {			
			e.printStackTrace();			
		}
			
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public void commandAction(Command command, Displayable arg1) {
		// Both stop any running lookup and go to the cinema list, not to the previous screen.
		if (command.equals(cancelCommand) || command.equals(backCommand) ){
			if (this.request!=null)
				this.request.stop();
			//Going back.
			try {			
				GlobalController.getInstance().showScreen(new CinemaListForm2());
			} catch (Exception e) {				
				e.printStackTrace();				
			}	
		}else if(command.getLabel().equals("Main Menu")){
			try {		
				GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
			} catch (Exception e) {				
				e.printStackTrace();				
			}
		}else if(command.getLabel().equals("Quit")){
			try {
				GlobalController.getInstance().getMidlet().exitApplication();				
			} catch (Exception e) {				
				e.printStackTrace();				
			}
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.EntriesListener#onEntriesReceived(unnamed.Venue2[])
	 */
	public void onEntriesReceived(Venue2[] venues) {
		
	}

	public void onError(int code, String message) {
		
	}

	/* (non-Javadoc)
	 * @see unnamed.ResultCallback#onResult(unnamed.AppRequest, int)
	 */
	public void onResult(AppRequest app, int index) {
		// The result is applied only if it names the venue at this index and that venue is still
		// expanded. A venue collapsed during the lookup drops its result.
		if (this.showings[index].getName().equals(app.getVenue().getName())&&this.expanded[index]==true){
			try{
				//Remove the spacer and the getting details string.  
				this.delete(this.indexAfter(index));
				this.delete(this.indexAfter(index));
				//Results and details.
				StringItem resultItem = new StringItem(null, app.getVenue().getName()+", "+app.getVenue().getLocation().getPostcode()+"\n"+app.getEventTimes());
				resultItem.setFont(this.font);
				resultItem.setItemCommandListener(this);
				// The command priority carries the venue index for the Details handler.
				resultItem.addCommand(new Command("Details",Command.ITEM,index));
				this.insert(this.indexAfter(index), new Spacer(this.getWidth(), 0));
				// Inserting at the same position puts resultItem before the spacer, keeping two
				// items after the venue for a later collapse.
				this.insert(this.indexAfter(index), resultItem);
			}catch (ClassCastException e) {			
			}
		}
		// Cleared in every case so the next Times press is accepted.
		this.request=null;
	}

	/* (non-Javadoc)
	 * @see unnamed.HandlerListener#onHandle(unnamed.Film)
	 */
	public void onHandle(Film film) {
		// Replaces the progress text and swaps Cancel for the navigation commands.
		this.deleteAll();
		this.removeCommand(cancelCommand);
		this.addCommand(backCommand);
		this.addCommand(quitCommand);
		this.addCommand(mainMenuCommand);
		this.film = film;
		// One flag per venue; all start collapsed.
		this.expanded = new boolean[film.getShowings().length];
		for (int i = 0; i < expanded.length; i++) {
			expanded[i]=false;
			System.out.println(film.getTitle()+", "+film.getImageUrl());
		}
		Font headingFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		StringItem heading = new StringItem(null,title+" ("+this.film.getCertificate()+")");
		heading.setFont(headingFont);
		this.append(heading);
		//Image will be inserted at this particular index.
		imageIndex = size();
		this.append(new Spacer(this.getWidth(), 10));
		
		this.showings= film.getShowings();
		timeItems = new StringItem[showings.length];
		//List the venues showing the film.
		if (showings!=null){
			this.append(new StringItem("Showing at: ",null));
			this.append(new Spacer(this.getWidth(), 5));
			for (int i = 0; i < showings.length; i++) {
				StringItem venueItem = new StringItem(null,showings[i].getName(),Item.HYPERLINK);
				
				// The priority is used as data, holding the venue index that commandAction reads
				// back.
				venueItem.setDefaultCommand(new Command("Times",Command.SCREEN,i));
				venueItem.setItemCommandListener(this);		
				venueItem.setPreferredSize(this.getWidth(), -1);
				// Kept so indexAfter can find the venue link as items are inserted and deleted
				// around it.
				timeItems[i]=venueItem;
				this.append(venueItem);				
				this.append(new Spacer(this.getWidth(), 5));
			}
		}
		//Load the film image in the background.
		Thread dT = new Thread(this);
	    dT.start();
	
		// No lookup is now running, so Times presses are accepted.
		this.request=null;
		
	}
	
	
	 /**
	  * Looks in ResourceCache before downloading. Only images that decode are cached, so a failed
	  * URL is tried again next time. Returns null on any failure.
	  */
	 private static Image loadCachedImage(String imgUrl) {
		    // protect against some common URL problems
		    imgUrl = imgUrl.replace('\\', '/');

		   Image cachedImage = ResourceCache.getImage(imgUrl);
		    if (cachedImage != null)
		      return cachedImage;

		    HttpConnection connection = null;
		    try
		    {
		      connection = (HttpConnection)Connector.open(imgUrl);
		    }
		    catch (Exception e)
		    {
		      return null;
		    }

		   DataInputStream is = null;

		    Image img = null;
		   
		    try
		    {
		      // Set the request method and headers
		     connection.setRequestMethod(HttpConnection.GET);
		      connection.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
		      connection.setRequestProperty("Content-Language", "en-US");
		      connection.setRequestProperty("Connection", "close");

		      // Get the status code, causing the connection to be made
		      int code = connection.getResponseCode();
		      if (code != HttpConnection.HTTP_OK) {
		        throw new IOException("HTTP Response Code = " + code);
		     }

		      // Check the length
		      int length = (int)connection.getLength();
		      if (length <= 0) {
		        throw new IOException("Content length is missing");
		     }

		      is = connection.openDataInputStream();
		      byte[] imageData = new byte[length];
		      // Read in the image data
		      is.readFully(imageData);

		      // Create new image
		      img = Image.createImage(imageData, 0, length);
		    
		      ResourceCache.putImage(imgUrl, img);
		      return img;
		    }
		    catch (Exception e)
		    {
		    return null;
		    } finally {
		    	try {
		    		if (is != null) is.close();
		    		if (connection != null) connection.close();
		    	} catch (IOException e) {
		    	}
		    }
		}
		
	/**
	 * Returns the position just after the venue's link item, or -1 if that item is not on the
	 * form.
	 */
	private int indexAfter(int timeIndex){
		for (int i = 0; i < this.size(); i++) {
			if (this.get(i).equals(this.timeItems[timeIndex])){
				return i+1;
			}
		}
		return -1;
	}
	
	/**
	 * Depends on film and imageIndex being set in onHandle before the thread starts.
	 */
	public void run(){
		try {
		this.imageUrl = this.film.getImageUrl();		
		Image imageFromStream = loadCachedImage(imageUrl);
	    	ImageItem imageItem = new ImageItem(null,imageFromStream,Item.LAYOUT_CENTER,"PLAIN");	    	
	    	// Inserting here pushes the existing 10-pixel spacer from imageIndex to imageIndex+1.
	    	this.insert(this.imageIndex, imageItem);
			// With imageIndex 1, this lands at 3, after the image (1) and the old spacer (2).
			this.insert(this.imageIndex+2, new Spacer(this.getWidth(), 5));
		}         	
		catch(Exception e){
			e.printStackTrace();			
		} 
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.ItemCommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Item)
	 */
	public void commandAction(Command command, Item item) {
		if(command.getLabel().equals("Details")){
			//Going to show the details form of the venue.
			
			try {				
				// The priority holds the venue index set when the Details command was created.
				MovieDetailsForm mdf = new MovieDetailsForm(film.getTitle(),film.getDirector(),film,command.getPriority());
				GlobalController.getInstance().showScreen(mdf);
			} catch (Exception e) {				
				e.printStackTrace();				
			}
		}else if (command.getLabel().equals("Times")&&this.request==null){
			//Finding out which location the times pressed were located at.
			int venueIndex = command.getPriority();
			
			//Collapse the venue's details if shown, else expand and request them.
			if (this.expanded[venueIndex]==true){
				// Removes the two items that follow an expanded venue: detail item and spacer, or
				// spacer and placeholder.
				this.delete(this.indexAfter(venueIndex));
				this.delete(this.indexAfter(venueIndex));
				this.expanded[venueIndex]=false;
			}
			else{
				StringItem gettingItem = new StringItem(null,"Getting Details...");
				gettingItem.setFont(this.font);
				gettingItem.setItemCommandListener(this);
				gettingItem.addCommand(new Command("Details",Command.ITEM,command.getPriority()));
				// The spacer goes right after the venue link and the placeholder after it.
				// onResult deletes both and inserts its own pair.
				this.insert(this.indexAfter(venueIndex), new Spacer(this.getWidth(), 0));
				this.insert(this.indexAfter(venueIndex)+1, gettingItem);			
				this.expanded[venueIndex]=true;
				// The result for this venue comes back through onResult with this index.
				this.request=ServiceTask.startShowDetails(new CinemaRequest(this.film,venueIndex),this);
			}
			
		}
	}
	
}
