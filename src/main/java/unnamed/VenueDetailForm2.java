/*
 * Shows one Venue3 from an array. After its name come, for reviewed places only, an image loaded
 * through UiResources, a special offer, opening times, cuisine, a shortened review with a Full
 * Review link, and a View Menu link; then, for every place, a map, the name again, the address
 * lines and a phone line that dials when selected. Screen commands labelled ">> " or "<< " plus a
 * neighbour's name open a new form for that neighbour. Back returns to returnScreen, which every
 * neighbour form inherits. Item commands either dial the phone or open ReviewScreen or InfoForm
 * for the current place.
 */
package unnamed;

import applogic.UiResources;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;

public final class VenueDetailForm2 extends Form implements CommandListener, ItemCommandListener {
	
	/**
	 * The place on display; showPlace sets it, and both item command paths read it.
	 */
	public Venue3 currentPlace;
	private Command mainMenuCommand;
	private Command backCommand;
	private Command quitCommand;
	public int index;
	public Venue3[] places;
	/**
	 * Target of Back; it is passed to each neighbour form, so Back leads to the same screen
	 * however many steps the user has taken.
	 */
	public Displayable returnScreen;
	
	public VenueDetailForm2(int index, Displayable returnScreen, Venue3[] n) {
		super(null);
		
		this.currentPlace = null;
		this.index = -1;
		this.returnScreen = null;
		this.places = null;
				
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		Font plainFont = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		Font subFont = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN, Font.SIZE_SMALL);
		Font highlightFont = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_BOLD, Font.SIZE_SMALL);

		this.index = index;
		this.returnScreen = returnScreen;
		this.places = n;


		Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		this.backCommand = new Command("Back", Command.BACK, 2);
		Command nextCommand = new Command("Next", Command.OK, 0);
		this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);	
		this.quitCommand = new Command("Quit", Command.EXIT, 3);

		setCommandListener(this);

		// places must be non-null and index within its bounds, because places[index] is read
		// before the constructor returns.
		showPlace(places[index]); 
	}
	
	/**
	 * Labels are compared as text, and any label that matches none of the fixed ones is treated as
	 * a navigation command.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("Back")) {
			try {
				GlobalController.getInstance().showScreen(this.returnScreen);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (c.getLabel().equals("Next")) {
			try {
				Displayable target = 
					new VenueDetailForm2(this.index + 1, this.returnScreen, this.places);

				GlobalController.getInstance().showScreen(target);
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
		else{
			// navigation labels are ">> " or "<< " followed by the place name
			for (int i = 0; i<this.places.length ; i++)
			{
				// substring(3) drops the three-character ">> " or "<< " prefix, and the rest is
				// matched against every place's name, so navigation goes by name rather than by
				// index; if names repeat, showScreen is called once for each match in ascending
				// index order.
				if (this.places[i].getBusiness().getName().equals(c.getLabel().substring(3)))
				{
					try{
						GlobalController.getInstance().showScreen(new VenueDetailForm2(i, this.returnScreen, this.places));
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	private void showPlace(Venue3 result) {
		this.deleteAll();
		this.currentPlace = result;
		addCommand(this.backCommand);
		addCommand(this.mainMenuCommand);
		addCommand(this.quitCommand);

    	// Adds one command for each neighbour that exists, forward with priority 0 and backward
    	// with priority 1; their labels drive the name lookup in commandAction.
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
	    
	    StringItem item = new StringItem(null, result.getBusiness().getName() + "\n", Item.PLAIN);
	    item.setFont(UiResources.largeBoldFont);
	    item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
	    this.append(item);
	   
		// Only reviewed places get the image, offer, times, cuisine, review and menu blocks;
		// unreviewed places go straight to the map and contact details.
		if (result.isReviewed()) {
	
			if (!result.getImageUrl().equals("")){
				String image = result.getImageUrl();

    			// size() is 1 at this point, just after the name item, so the image is asked for
    			// directly below the name even though more items are appended afterwards.
    			UiResources.insertImageAsync(this, this.size(), image);
			}

			// Each optional block is skipped when its text is null or empty, and is otherwise
			// followed by a 10-pixel spacer.
			if (result.getSpecialOffer() != null && !result.getSpecialOffer().equals("")) {
		    	item = new StringItem(null,result.getSpecialOffer() + "\n", Item.PLAIN);
			    item.setFont(UiResources.smallFont);
		    	item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
			    append(item);
			Spacer spacer = new Spacer(getWidth(), 10);
			this.append(spacer);
			}

			if (result.getBusiness().getOpeningTimes() != null && !result.getBusiness().getOpeningTimes().equals("")) {
			item = new StringItem(null,result.getBusiness().getOpeningTimes()+ "\n", Item.PLAIN);
			item.setFont(UiResources.smallFont);
	    	item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
			this.append(item);
			Spacer spacer = new Spacer(getWidth(), 10);
			this.append(spacer);
			}

			if (result.getCuisine() != null && !result.getCuisine().equals("")) {
				item = new StringItem(null, "Cusine: " + result.getCuisine()+ "\n", Item.PLAIN);
				item.setFont(UiResources.smallFont);
    	    	item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
				this.append(item);
			Spacer spacer = new Spacer(getWidth(), 10);
			this.append(spacer);
			}
		
			// A review needs more than one character; it is cut by truncate and followed by the
			// Full Review link, whose text commandAction(Command, Item) matches after trimming.
			if (result.isReviewed() && result.getBusiness().getReview().length() > 1) {
				item = new StringItem(null, truncate(result.getBusiness().getReview()) + " ", Item.PLAIN);
				item.setFont(UiResources.smallFont);
    	    	item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
				this.append(item);
			Spacer spacer = new Spacer(getWidth(), 10);
			this.append(spacer);

		
				item = new StringItem(null, "Full Review\n", Item.PLAIN);
				item.setFont(UiResources.smallFont);
				item.setItemCommandListener(this);
				item.addCommand(new Command("Select", Command.ITEM, 1));
				item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
				this.append(item);
				spacer = new Spacer(getWidth(), 10);
			this.append(spacer);
			}
			
			// The menu link appears whenever getMenus() is non-null, whatever that object holds.
			if (result.getMenus() !=null)
		     {
		      item = new StringItem(null, "View Menu\n", Item.PLAIN);
		      item.setFont(UiResources.smallFont);
		      item.setItemCommandListener(this);
		      item.addCommand(new Command("Select", Command.ITEM, 1));
		      item.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		      this.append(item);
		      Spacer spacer = new Spacer(getWidth(), 10);
		   this.append(spacer);
		     }

		
			
		}
			
			
			QualifiedCoordinates[] coords = new QualifiedCoordinates[1];
			// The map gets a single coordinate from the venue's latitude and longitude, with
			// altitude and both accuracies fixed at 1.0.
			QualifiedCoordinates qc = new QualifiedCoordinates( result.getBusiness().getLocation().getLatitude(), result.getBusiness().getLocation().getLongitude(), (float)1.0, (float)1.0, (float)1.0);
			coords[0] = qc;

			ResultsMapItem map = MapController.open(coords, 1);
			map.setLayout(Item.LAYOUT_CENTER);
			this.append(map);
		
			
			
			
		    item = new StringItem(null, result.getBusiness().getName()+ "\n", Item.PLAIN);
		    item.setFont(UiResources.smallFont);
		    append(item);

		    

		    // Each address line from splitAddress becomes its own item ending in a newline.
		    String[] addr = UiResources.splitAddress(result.getBusiness().getLocation());
		    for (int i = 0; i < addr.length; i++) {
		    	item = new StringItem(null, addr[i]+ "\n");
		    	item.setFont(UiResources.smallFont);
		    	append(item);
		    }
		    
		    try {
		    	// An empty phone string hides the call line; a null one throws here and is caught
		    	// below.
		    	if (!result.getBusiness().getPhone().equals("")) {
					item = new StringItem(null, "To Book Call: " +
								  result.getBusiness().getPhone() + "\n", Item.HYPERLINK);
					item.addCommand(new Command("Call", Command.ITEM, 2));
					item.setItemCommandListener(this);
		    		item.setFont(UiResources.smallBoldFont);
		    		append(item);
		    	}
		    }
		    catch (NullPointerException e) {
		    	// no phone number
		    }

	}
	
	/**
	 * Cuts texts over 140 characters at the last space inside the first 140 and appends "...". For
	 * 200 characters with the last space at 130, the result is 130 characters plus "...". With no
	 * space there, the cut is at 140.
	 */
	private static String truncate(String s) {
		String result = s;
		if (s.length()>140) {
			String sub = s.substring(0, 140);
			int endIndex = sub.lastIndexOf(' ');
			result = sub.substring(0, endIndex < 0 ? 140 : endIndex) + "...";
				
		}
		return result;
	}

    /**
     * Returns {next, previous} labels, with null for a missing neighbour; for example, index 1 of
     * three places gives [">> " + name of place 2, "<< " + name of place 0].
     */
    private String[] navigationLabels() {
    	int current = this.index;
    	String[] retval = new String[2];

    	if (places == null)
    		return null;
    	
	    if (current + 1 < places.length) {
	    	Venue3 nextPlace = places[current + 1];
			retval[0] = ">> " + nextPlace.getBusiness().getName();
		}
	    if (current - 1 > -1) {
	    	Venue3 prevPlace = places[current - 1];
			retval[1] = "<< " + prevPlace.getBusiness().getName(); 
	    }
	
    	return retval;
    }
       /**
        * Call and Select are tested separately: Call dials the current place's phone through a
        * tel: URI, and Select opens a screen chosen by the trimmed text of the tapped item.
        */
       public final void commandAction(Command c, Item item) {
  		  if (c.getLabel().equals("Call"))
  	      {
      
   
        	try {
      		  GlobalController.getInstance().getApp().platformRequest("tel:" +
      			this.currentPlace.getBusiness().getPhone());
        	}
        	
        	catch (Exception e) {
       		  e.printStackTrace();
        	}		
        
      }
  		  if (c.getLabel().equals("Select")) {
  		        StringItem si = (StringItem)item;
  		        // Trimming removes the trailing newline the link items were created with, so these
  		        // comparisons match the texts set in showPlace.
  		        if (si.getText().trim().equals("Full Review")) {			// show the full review
  		            ReviewScreen webview = new ReviewScreen(this,
  		                    this.currentPlace);
  		            
  		            try {
			             GlobalController.getInstance().showScreen(webview);
		            }
		            catch (Exception e) {
			             e.printStackTrace();
		            }
  		}
  		 else if(si.getText().trim().equals("View Menu")){
  		            InfoForm webview = new InfoForm(this,
  		                    this.currentPlace);
  		            
  		            try {
			             GlobalController.getInstance().showScreen(webview);
		            }
		            catch (Exception e) {
			             e.printStackTrace();
		            }
  		 }
  		         
  		    }

       }


}
