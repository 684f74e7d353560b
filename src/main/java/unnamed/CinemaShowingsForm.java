/*
 * Shows one film's screenings at one venue. The constructor shows a progress line and a Cancel
 * command, then starts a ServiceTask for a CinemaRequest with this form as the callback. onResult
 * swaps the progress line for the venue name, address parts, screening times, optional prices, a
 * call link and a map image that it downloads itself. Commands are matched by label: Cancel stops
 * the task, the navigation labels switch screens, and Call dials the venue. onError is empty, so
 * after a failure the progress line stays on screen.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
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

import applogic.GlobalController;

/**
 * The screen which will show all the showings/appearances for the selected film, at a Cinema.
 */
public final class CinemaShowingsForm extends Form implements ErrorListener,ResultCallback,CommandListener,ItemCommandListener {
	
	/** The running request for the showings.*/
	private ServiceTask request;
	
	/**
	 * The appearance details of the Film being shown at the venue.
	 */
	private AppRequest showing = null;
	
	/**
	 * The film whose screenings to show at the venue.
	 */
	private Film film	= null;		
	
	/**
	 * The cancel command for this form.
	 */
	private Command 
		cancelCommand;
	/**
	 * A new cinema showings screen for the selected film.
	 * @param film the film whose showings to list.
	 * @param id the unique id of the venue to show.
	 */
	public CinemaShowingsForm(Film film, int id) {
		super(null);
		// The progress text becomes item 0, which onResult removes by position.
		append(("Getting Film Showings for ")+film.getTitle());
		this.film = film;
		// The command is of BACK type but labelled Cancel, and commandAction matches it by that
		// label.
		cancelCommand = new Command("Cancel",Command.BACK,1);
		addCommand(cancelCommand);
		setCommandListener(this);		
		// The running task is kept so that Cancel can stop it.
		this.request = ServiceTask.startShowDetails(new CinemaRequest(film,id),this);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public void commandAction(Command command, Displayable displ) {		
		// A Back label is skipped by this listener, so that command leaves the screen unchanged.
		if (!command.getLabel().equals("Back")){
		if (command.getLabel().equals("Cinema Home")){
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
		}else if(command.getLabel().equals("Cancel")){
			try {					
				// Stopping the task leaves this form on screen with its progress text.
				this.request.stop();
			} catch (Exception e) {								
				e.printStackTrace();				
			}
		}
		}
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.ItemCommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Item)
	 */
	public void commandAction(Command command, Item item) {
		if(command.getLabel().equals("Call")){
			try {
				// showing is set by onResult, so the Call item only exists once a result has
				// arrived.
				GlobalController.getInstance().getMidlet().platformRequest("tel:"+this.showing.getVenue().getPhone());
			} catch (ConnectionNotFoundException e) {				
				e.printStackTrace();				
			} catch (Exception e) {				
				e.printStackTrace();			
			}
		}
	}
	
	 /**
	  * Performs the same fetch as the details form: GET, status 200 and a positive length are
	  * required, the body is read in full, and null is returned on any failure.
	  */
	 private static Image loadImage(String url) {
			//Http Image Downloader
			byte[] imageData = null;
			int length=0;
			HttpConnection connection = null;
			DataInputStream dataIS=null;
			Image img=null;
			try {
				connection = (HttpConnection) Connector.open(url);
			} catch (Exception e) {
			}
			try {
				// Set the request method and headers
				connection.setRequestMethod(HttpConnection.GET);
				connection.setRequestProperty("User-Agent","Profile/MIDP-1.0 Configuration/CLDC-1.0");
				connection.setRequestProperty("Content-Language", "en-US");    
				connection.setRequestProperty("Connection", "close");

				// Get the status code, causing the connection to be made
				int code = connection.getResponseCode();
				if (code != HttpConnection.HTTP_OK) {
					throw new IOException("HTTP Response Code = " + code);
				}
				// An unknown length comes back as -1 and fails this check.
				length = (int) connection.getLength();
				// Check the length
				if (length <= 0) {
					throw new IOException("Content length is missing");
				}

				dataIS =connection.openDataInputStream();
				imageData=new byte[length];
				dataIS.readFully(imageData);
				img=Image.createImage(imageData,0,length);
			} catch (Exception e) {
			} finally {
				try {
					if (dataIS != null) dataIS.close();
					if (connection != null) connection.close();
				} catch (IOException e) {
				}
			}
			return img;
		}

	/* (non-Javadoc)
	 * @see unnamed.Callback#onError(int, java.lang.String)
	 */
	public void onError(int code, String message) {
		
	}

	/* (non-Javadoc)
	 * @see unnamed.ResultCallback#onResult(unnamed.AppRequest, int)
	 */
	public void onResult(AppRequest result, int id) {
		// The result is stored before the null check so that the Call handler can read the venue
		// later.
		this.showing = result;
		try {
			// The progress line is removed and Cancel is replaced by the navigation commands
			// before the new content is appended.
			this.delete(0);
			
			this.removeCommand(cancelCommand);
			this.addCommand(new Command("Back",Command.BACK,1));		
			this.addCommand(new Command("Cinema Home",Command.SCREEN,1));			
			this.addCommand(new Command("Main Menu",Command.SCREEN,2));			
									
			if(showing!=null){
			append(new StringItem(showing.getVenue().getName(), null));
			append(new Spacer(this.getWidth(), 1));
			// The address parts are appended in order, each followed by ", ": city, region,
			// postcode, location phone, then the postcode again; an empty region is skipped.
			append(showing.getVenue().getLocation().getCity()+", ");
			if (!showing.getVenue().getLocation().getRegion().equals("")){
				append(showing.getVenue().getLocation().getRegion()+", ");	
			}
			append(showing.getVenue().getLocation().getPostcode()+", ");
			append(showing.getVenue().getLocation().getPhone()+", ");
			append(showing.getVenue().getLocation().getPostcode());
			append(new Spacer(this.getWidth(), 20));
			
						
			
			append(new StringItem("Screenings of "+film.getTitle()+" at: ",null));
			append(new Spacer(this.getWidth(), 2));
			append(showing.getEventTimes());
			// The Prices block and its spacers appear only when the price text is not empty.
			if (!showing.getPrice().equals("")){				
				append(new Spacer(this.getWidth(), 1));
				append(new StringItem("Prices: ",null));
				append(new Spacer(this.getWidth(), 2));
				append(showing.getPrice());
				append(new Spacer(this.getWidth(), 1));
			}
			// As a hyperlink with Call as its default command, selecting the number sends the
			// command to the item listener.
			StringItem phoneItem = new StringItem("To Book Call: ",showing.getVenue().getPhone(), Item.HYPERLINK);
			phoneItem.setDefaultCommand( new Command("Call", Command.OK, 1));
			phoneItem.setItemCommandListener(this);		
			this.append(phoneItem);			
			
			try {
				append(new Spacer(this.getWidth(),5));				
				// The 200 by 200 map at scale 25000 is downloaded on the thread that delivered the
				// result; a failed download gives an item without an image.
				append(new ImageItem(null,loadImage("http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&xylist="+showing.getVenue().getLocation().getX()+","+showing.getVenue().getLocation().getY()+"&height=200&width=200&scale=25000"),ImageItem.LAYOUT_CENTER, "PLAIN"));				
				Image imgPowered = Image.createImage("/img/multimap.gif");
			    append(new ImageItem("",imgPowered, ImageItem.LAYOUT_CENTER,"PLAIN"));		
			  				
			} catch (Exception e) {				
				e.printStackTrace();				
			}
			}else{
				// A null result throws to the outer catch, which only prints the trace, leaving
				// the form with its new commands and no venue content.
				throw new Exception();
			}
				
		} catch (Exception e) {			
			e.printStackTrace();			
		}
		
	}	
	
}
