/*
 * Shows one entry from an array of search contexts and lets the user step to its neighbours by
 * building a fresh form for index+1 or index-1, reusing the same results form and array. The
 * constructor stores the index and array, then showVenue fills the form with the name, the
 * category, the query text, admission, the review, the phone, an embedded map and the address.
 * Commands are matched by their label text: Back returns to the results form, the arrow commands
 * open a neighbour, and Main Menu and Quit go through the global controller. Call dials the stored
 * place's phone. run downloads a static map image over HTTP and inserts it, with a credit logo, at
 * the top of the form.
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

/**
 * The screen for showing details of a Cinema venue.
 */
public final class CinemaDetailsForm extends Form implements Runnable,CommandListener,ItemCommandListener{
	/**
	 * Position in showings of the entry on screen; the constructor sets it before showVenue reads
	 * it to build the neighbour commands.
	 */
	private int index=-1;
	/**
	 * The details of the cinema venue.
	 */
	private SearchContext showing = null;
	/**
	 * The parent film details form to go back to.
	 */
	private SearchResultsForm film = null;
	/**
	 * The showings list.
	 */
	private SearchContext[] showings = null;
	/**
	 * Back, cancel, main menu and quit commands for this form.
	 */
	private Command 
		backCommand,cancelCommand,mainMenuCommand,quitCommand;
	/**A new cinema details form.
	 * @param index the index of the current venue.
	 * @param film the objects which initated this object.
	 * @param showings the showings (venues) to display. 
	 */
	CinemaDetailsForm(int index,SearchResultsForm film, SearchContext[] showings){
		// A null title gives a form without a title bar.
		super(null);
		this.index=index;
		this.film=film;
		this.showings=showings;
		cancelCommand = new Command("Cancel",Command.CANCEL,1);
		backCommand = new Command("Back",Command.BACK,2);
		mainMenuCommand = new Command("Main Menu",Command.SCREEN,2);
		quitCommand = new Command("Quit",Command.EXIT,3);
		this.setCommandListener(this);		
		// The index must lie within showings, or this lookup throws ArrayIndexOutOfBoundsException
		// before anything is shown.
		this.showVenue(this.showings[index]);
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public void commandAction(Command command, Displayable displ) {
		// Dispatch compares labels, not command objects, because the arrow commands are created
		// fresh in showVenue and only their prefix is fixed.
		if (command.getLabel().equals("Back")){
			try {
				GlobalController.getInstance().showScreen(this.film);
			} catch (Exception e) {				
				e.printStackTrace();				
			}	
		}else if(command.getLabel().equals("Next")){
			try {
				GlobalController.getInstance().showScreen(new CinemaDetailsForm(index+1,film,showings));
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
		}else if(command.getLabel().startsWith(">>")){
			try {
				GlobalController.getInstance().showScreen(new CinemaDetailsForm(index+1,film,showings));
			} catch (Exception e) {				
				e.printStackTrace();				
			}
		}else if(command.getLabel().startsWith("<<")){
			try {
				GlobalController.getInstance().showScreen(new CinemaDetailsForm(index-1,film,showings));
			} catch (Exception e) {				
				e.printStackTrace();				
			}
		}
		
		
	}
	
	private void showVenue(SearchContext showing){
		this.showing=showing;	
		// Clearing items and commands first lets showVenue start from an empty form; removing
		// cancelCommand is ignored if it was never added.
		this.deleteAll();
		this.removeCommand(cancelCommand);
		this.addCommand(backCommand);		
		this.addCommand(mainMenuCommand);
		this.addCommand(quitCommand);
		QualifiedCoordinates[] points = new QualifiedCoordinates[1];
		final int index = this.index;
		// Slot 0 holds the next label and slot 1 the previous one; for index 0 of three entries
		// only slot 0 is filled, with ">> " plus the name of entry 1.
		final String[] labels = showings==null?null:new String[2];
		final SearchContext[] in = this.showings;
		//Below is the next button.
		//If this is not the last element.
		if (in!=null&&index+1<in.length){
		labels[0] = ">> "+showings[index+1].getResult().getName();		
		}
		//Below is the previous button.
		//If this is not the first element.
		if (in!=null&&index-1>-1){
			labels[1] = "<< "+showings[index-1].getResult().getName();		
			}
		if (labels != null) {
			for (int i = 0; i < labels.length; i++) {
				final String label = labels[i];
				if (label == null) continue;
				// The slot number becomes the priority, so next (0) ranks ahead of previous (1);
				// null slots add no command.
				addCommand(new Command(label,Command.SCREEN, i));
			}
		}
		
		// An empty category shows the bare name; otherwise the category follows the name in
		// parentheses.
		if (showing.getResult().getCategory().equals("")){
			this.append(new StringItem(this.showing.getResult().getName(),null));
		}else{
			this.append(new StringItem(this.showing.getResult().getName()+" ("+this.showing.getResult().getCategory()+")",null));
		}
		this.append(new Spacer(this.getWidth(), 5));
		
		
		StringItem date = new  StringItem(null,"Today: "+this.showing.getQuery());
		date.setFont(UiResources.smallFont);
		this.append(date);			
		this.append(new Spacer(this.getWidth(), 1));
		StringItem showingItem = new StringItem(null,"Admission: "+this.showing.getTitle());
		showingItem.setFont(UiResources.smallFont);
		this.append(showingItem);
		this.append(new Spacer(this.getWidth(), 5));
		//Details
		StringItem urlItem = new StringItem(null,this.showing.getResult().getReview());
		urlItem.setFont(UiResources.smallFont);
		this.append(urlItem);			
		// The Call item is added only when a phone number exists; the same number is shown again
		// under Telephone further down.
		if (this.showing.getPlace().getPhone()!=null){
			StringItem phoneItem = new StringItem("Call: ",this.showing.getPlace().getPhone());
			phoneItem.setFont(UiResources.smallFont);			
		phoneItem.addCommand(new Command("Call",Command.ITEM, 1));
		phoneItem.setItemCommandListener(this);		
		this.append(phoneItem);			
		this.append(new Spacer(this.getWidth(), 10));
		}		
			
		//Location and URL
				points[0] = new QualifiedCoordinates(this.showing.getPlace().getLocation().getLatitude(), this.showing.getPlace().getLocation().getLongitude(), 1, 1, 1);
				// The embedded map item is built from the one-element points array, which holds
				// the place's latitude and longitude.
				ResultsMapItem map = MapController.open(points, 1); 
				map.setLayout(Item.LAYOUT_CENTER);
				this.append(map);								
		StringItem addressHeading = new StringItem(null,"Venue: "+this.showing.getPlace().getName());
		addressHeading.setFont(UiResources.smallBoldFont);
		this.append(addressHeading);
		this.append(new Spacer(this.getWidth(), 5));
		
		// UiResources turns the place's location into the address text shown under the Venue
		// heading.
		String addressText = UiResources.formatAddress(this.showing.getPlace().getLocation());
		StringItem addressItem = new StringItem(null,addressText);
		addressItem.setFont(UiResources.smallFont);
		this.append(addressItem);
		this.append(new Spacer(this.getWidth(), 10));
		
		if (this.showing.getPlace().getPhone()!=null){
			StringItem phoneItem = new StringItem("Telephone: ",this.showing.getPlace().getPhone());
			phoneItem.setFont(UiResources.smallFont);
		phoneItem.addCommand(new Command("Call",Command.ITEM, 1));
		phoneItem.setItemCommandListener(this);		
		this.append(phoneItem);			
		this.append(new Spacer(this.getWidth(), 10));
		}		
		
	}	
	
	/**
	 * Fetches an image by GET and returns null on any failure. The reply must have status 200 and
	 * a positive content length. Exactly that many bytes are read and decoded. The stream and
	 * connection are closed in finally.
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
			// getLength returns -1 when the server sends no length, and this check turns that into
			// the failure path.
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
	 * @see javax.microedition.lcdui.ItemCommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Item)
	 */
	public void commandAction(Command command, Item item) {
		if(command.getLabel().equals("Call")){
			
			try {
				// platformRequest hands a tel: URI built from the place's phone number to the
				// device to dial.
				GlobalController.getInstance().getMidlet().platformRequest("tel:"+this.showing.getPlace().getPhone());
			} catch (Exception e) {				
				e.printStackTrace();				
			}
		}
	}

	public void run() {
		String url="";  
		// A non-zero X selects a coordinate map at scale 10000. Otherwise the postcode is trimmed
		// and its spaces become '+', so a two-part postcode yields one URL token, and the map uses
		// scale 25000.
		if (this.showing.getPlace().getLocation().getX()!=0){
			url="http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&xylist="+this.showing.getPlace().getLocation().getX()+","+this.showing.getPlace().getLocation().getY()+"&height=120&width="+this.getWidth()+"&scale=10000";
		}else{
		//Without coordinates, locate by the address text instead.
			url="http://www.multimap.com/clients/gif.cgi?client=CLIENT_ID&pclist="+this.showing.getPlace().getLocation().getPostcode().trim().replace(' ', '+')+"&height=120&width="+this.getWidth()+"&scale=25000";		
		}
			try {														
				
				Image image = null;
				image=loadImage(url);
				// Inserting at 0 and then 1 puts the map above the venue name and the credit logo
				// just below the map; a null image still yields an empty item.
				this.insert(0, new ImageItem(null, image, Item.LAYOUT_CENTER, "PLAIN"));				
				// The credit logo is read from the application's own resources, not the network.
				Image imgPowered = Image.createImage("/img/multimap.gif");
				this.insert(1, new ImageItem("",imgPowered,ImageItem.LAYOUT_CENTER,"PLAIN"));				
			} catch (Exception e) {				
				e.printStackTrace();				
			}
			
			
	}
	
}
