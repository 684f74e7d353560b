/*
 * Shows one film's venues and lets the user expand each venue to fetch and display its showtimes.
 * The constructor starts a search when coordinates are known, and onHandle then rebuilds the form
 * with a title, one venue hyperlink per showing and a background thread that inserts the poster
 * image. Choosing a venue's Times command inserts a placeholder and starts a details request,
 * onResult swaps that placeholder for the times, and Details opens a ShowtimeForm. The loader
 * field is non-null while a request runs and blocks further Times requests, and command priorities
 * carry the showing index.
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

/**
 * Main form for viewing showtimes of a certain film
 */
public final class FilmShowtimesForm extends Form implements CommandListener,EntriesListener, ResultCallback,HandlerListener,Runnable,ItemCommandListener{

	public String searchTerm = null;
	public String category = null;
	public Film film = null;
	private Command cancelCommand = null;
	private Command backCommand = null;
	public QualifiedCoordinates coordinates = null;
	/**
	 * Non-null while a search or details request is in flight; the Times handler does nothing
	 * until this is reset to null.
	 */
	public ServiceTask loader = null;
	/**
	 * One flag per showing, true while that venue's details row is shown beneath its link; sized
	 * from the film in onHandle.
	 */
	public boolean[] expanded = null;
	/**
	 * Venue link items in the same order as showings, used by findItemIndex to locate a venue's
	 * current position in the form.
	 */
	public StringItem[] timeItems = null;
	public String imageUrl = null;
	/**
	 * Form position just after the title, where run inserts the poster; it becomes 1 once onHandle
	 * appends the title to the emptied form.
	 */
	public int headerEnd = -1;
	
	private Font headingFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	private Venue2[] showings;
	private Command mainMenuCommand;
	private Command quitCommand;
	
	public FilmShowtimesForm(final String searchTerm, final String category,final KeyValuePair[] dates) {
		super(null);
		// Must run before the coordinates check below, because this is where coordinates is read
		// from LandmarkManager.
		initCommands();
		
		this.searchTerm = searchTerm;
		this.category = category;
		
		if(coordinates!=null){
			this.append("Getting Information for " + searchTerm);
			this.addCommand(cancelCommand);
			loader = ServiceTask.startShowtimesSearch(new Venue(coordinates.getLatitude(), coordinates.getLongitude(),1,5,this.searchTerm,this.category),this);
		}else{
			this.append("No location information to search on");
		}
		try {
			GlobalController.getInstance().showScreen(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void initCommands(){
		cancelCommand = new Command("Cancel",Command.CANCEL,1);
		backCommand = new Command("Back",Command.BACK,2);
		mainMenuCommand = new Command("Main Menu",Command.SCREEN,6);
		quitCommand = new Command("Quit",Command.SCREEN,7);
		this.coordinates = LandmarkManager.getInstance().getCoordinates();
		this.setCommandListener(this);
	}
	
	public void commandAction(final Command c, final Displayable d) {
		// Cancel and Back are matched by identity and stop any running request before going home;
		// the other two commands are matched by label.
		if(c.equals(cancelCommand) || c.equals(backCommand)){
			if (loader!=null)loader.stop();
			try {
				GlobalController.getInstance().showScreen(new HomeScreen());
			} catch (Exception e) {
				e.printStackTrace();
			}
		 }
		else if(c.getLabel().equals("Main Menu")){
			try {
				GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(c.getLabel().equals("Quit")){
			try {
				GlobalController.getInstance().getApp().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		

	}

	public void onEntriesReceived(final Venue2[] qds) {
		
	}

	public void onError(final int code, final String message) {
		//not used
		
	}

	public void onResult(final AppRequest qd, final int index) {
		// The result is applied only if the venue name matches the showing at that index and the
		// row is still expanded, so a row collapsed while loading stays collapsed.
		if(showings[index].getName().equals(qd.getVenue().getName())&&expanded[index]){
			try{
				// Each delete at the same position removes the next item after the venue link:
				// first the zero-height spacer, then the placeholder.
				delete(findItemIndex(index));
				delete(findItemIndex(index));
				
				
				StringItem showtimes = new StringItem(null,qd.getVenue().getName() + ", " + qd.getVenue().getLocation().getPostcode() + "\n" + qd.getEventTimes());
				showtimes.setFont(headingFont);
				showtimes.setItemCommandListener(this);
				showtimes.addCommand(new Command("Details",Command.ITEM,index));

				// Both inserts target the slot right after the link, so the times item ends up
				// first and the spacer second, still two items for a later collapse to remove.
				insert(findItemIndex(index),new Spacer(getWidth(),0));
				insert(findItemIndex(index),showtimes);
				
				

			}catch (ClassCastException e){
			
			}
			
		}
		// Cleared even when the result was discarded, which re-enables the Times commands.
		loader = null;
		
	}

	public void onHandle(final Film qd) {
		// Replaces the progress text and Cancel command with the film page and its Back, Quit and
		// Main Menu commands.
		this.deleteAll();
		this.removeCommand(cancelCommand);
		this.addCommand(backCommand);
		this.addCommand(quitCommand);
		this.addCommand(mainMenuCommand);
		
		film = qd;
		//setup list of cinema times
		expanded = new boolean[film.getShowings().length];
		for(int i = 0; i<expanded.length;i++){
			expanded[i] = false;
		}
		
		Font NAME_FONT = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
		
		//title
		StringItem title = new StringItem(null,this.searchTerm + " (" + film.getCertificate() + ")");
		title.setFont(NAME_FONT);
		this.append(title);		
		headerEnd = this.size();
		
		//append 10 pixel spacer
		Spacer blank = new Spacer(this.getWidth(),10);
		this.append(blank);
		
		//draw image later - delay image load
		
		
		//draw list of showtimes
		Venue2[] qds =film.getShowings();
		showings = qds;	
		timeItems = new StringItem[qds.length];
			if (qds!= null){
				append(new StringItem("Venue2 at: ",null));
				append(new Spacer(this.getWidth(),5));
				for(int i = 0; i < qds.length; i++){
					StringItem time = new StringItem(null,qds[i].getName(),StringItem.HYPERLINK);
					// The priority stores the showing index i, which both commandAction handlers
					// read back with getPriority.
					time.setDefaultCommand(new Command("Times",Command.SCREEN,i));
					time.setItemCommandListener(this);
					time.setPreferredSize(getWidth(),-1);
					timeItems[i] = time;
					this.append(time);
					append(new Spacer(this.getWidth(),5));
				}
			}
		//load image
		Thread t = new Thread(this);
		t.start();
		loader = null;
		
		
	}
	/**
	 * Returns a cached image if ResourceCache holds one for the slash-normalised URL, otherwise
	 * downloads it, with null for any failure. The response must be HTTP 200 with a positive
	 * Content-Length because exactly that many bytes are read, e.g. a length of 2048 allocates a
	 * 2048-byte buffer that readFully fills completely.
	 */
	private static Image fetchImage(final String url){
		String imageUrl = url;
		// Backslashes become forward slashes before the cache lookup, so the cache key and the
		// request URL are the same string.
		imageUrl = imageUrl.replace('\\','/');
		HttpConnection c = null;
		DataInputStream  is = null;
		Image image = null;
		image = ResourceCache.getImage(imageUrl);
		
		if(image ==null){		
			try{
				c = (HttpConnection) Connector.open(imageUrl);
			} catch (Exception e){
				return null;
			}
			int len = -1;
			try{
				c.setRequestMethod(HttpConnection.GET);
				c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
			    c.setRequestProperty("Content-Language", "en-US");
			    c.setRequestProperty("Connection", "close"); 
			    int rc = c.getResponseCode(); 
			    if (rc != HttpConnection.HTTP_OK) { 
			     throw new IOException("HTTP Response Code = " + rc); 
			    } 
			     len = (int)c.getLength();
			        if (len <= 0) {
				     throw new IOException("Content length is missing");
				    }
				    else {
				     is = c.openDataInputStream();
				     byte[] imgData = new byte[len];
				     is.readFully(imgData);
				     image = Image.createImage(imgData,0,len);
				     // Only successfully decoded images are cached, so a failed download is tried
				     // again on the next call.
				     ResourceCache.putImage(imageUrl,image);
				    }     
			} catch (Exception e){
				return null;
			} finally {
				try {
					if (is != null) is.close();
					if (c != null) c.close();
				} catch (IOException e) {
				}
			}
		}
		return image;	
		
	}
	/**
	 * Searches by item on each call instead of keeping positions, because the poster insert and
	 * expand or collapse shift later items. Returns the slot just after the link, or -1 when the
	 * item is absent.
	 */
	private int findItemIndex(final int arraypos){
		for(int i = 0; i<this.size();i++){
			if(this.get(i).equals(timeItems[arraypos]))return i+1;
		}
		return -1;
	}
	
	public void run() {
		try{
			
			imageUrl = film.getImageUrl();
			Image imagesrc = fetchImage(imageUrl);		
			// If fetchImage returned null, the ImageItem is created without an image.
			ImageItem image = new ImageItem(null,imagesrc,Item.LAYOUT_CENTER,"PLAIN");	
			// With nothing else changed, items [title, 10px spacer, heading, ...] and headerEnd 1
			// become [title, image, 10px spacer, 5px spacer, heading, ...].
			this.insert(headerEnd,image);
			this.insert(headerEnd+2,new Spacer(this.getWidth(),5));
		}catch(Exception e){
			e.printStackTrace();
			
		}
	}
	public void commandAction(Command c, Item item) {
		if(c.getLabel().equals("Details")){
			try{
				// The Details command's priority is the showing index, passed on to ShowtimeForm.
				ShowtimeForm sf = new ShowtimeForm(this.film.getTitle(), this.film.getId(), this.film, c.getPriority());
				GlobalController.getInstance().showScreen(sf);
			} catch(Exception e){
				e.printStackTrace();
			}
		} else if(c.getLabel().equals("Times")){
			if (loader==null){//not busy
				int index = c.getPriority();
				if(expanded[index]){
					//expanded already
					//close
					delete(findItemIndex(index));
					// Collapsing removes the two items after the link, matching the pair added
					// when expanding.
					delete(findItemIndex(index));
					expanded[index] = false;
				}else{
					
					StringItem time = new StringItem(null,"Getting Details...");
					time.setFont(headingFont);
					time.setItemCommandListener(this);
					time.addCommand(new Command("Details",Command.ITEM,c.getPriority()));
		
					// The spacer goes right after the link and the placeholder one slot further,
					// e.g. a link at 6 gives the spacer at 7 and the placeholder at 8.
					insert(findItemIndex(index),new Spacer(this.getWidth(),0));
					insert(findItemIndex(index)+1,time);
					
					// Marked expanded before the request returns, so the expanded check in
					// onResult accepts the result.
					expanded[index]=true;
					// Assigning loader blocks any other Times command until onResult clears it.
					loader = ServiceTask.startShowDetails(new CinemaRequest(this.film, index), this);
					
				}

			}
			
		}
		
	}
	
}
