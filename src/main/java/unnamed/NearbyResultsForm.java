/*
 * Shows one page of nearby places for a category. The constructor reads the current location from
 * LandmarkManager and, if there is one, starts a place search for five results with itself as the
 * listener. onDetailsLoaded or onError later replace the "Searching" text. A successful load adds
 * a map item through MapController.open, one title item per place and a "Reviewed" legend. Item
 * commands show or hide an address line under a title, or open ResultForm. Screen commands move to
 * other forms, including new instances of this form for the adjacent pages. The places, expanded,
 * items and addresses arrays all use the same place index.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.CustomItem;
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

final class NearbyResultsForm extends Form implements CommandListener, ItemCommandListener, DetailsListener {

    private Venue3[] places = null;

    private Command backCommand, cancelCommand,
            nextCommand, previousCommand,
            mainMenuCommand, quitCommand;

    private QualifiedCoordinates location = null;

    private ServiceTask request = null;

    /**
     * expanded[i] records whether place i's address line is showing, and items[i] is its title
     * item, which indexOfItem uses to find where that place sits in the form.
     */
    private boolean[] expanded = null;
    private CustomItem[] items;

    private String searchTerm;
    private String category;
    private String[] addresses;
    /**
     * page is zero-based: page 0 asks for results 1 to 5, and page 2 asks for results 11 to 15.
     */
    private int page = -1;

    public NearbyResultsForm(String category, String what, int page) {
        super(null);
        this.setCommandListener(this);
        this.page = page;
        this.searchTerm = what;
        this.category = category;

        this.backCommand = new Command("Back", Command.BACK, 1);
        this.cancelCommand = new Command("Cancel", Command.OK, 1);
        this.nextCommand = new Command(">> Next 5", Command.SCREEN, 2);
        this.previousCommand = new Command("<< Previous 5", Command.SCREEN, 3);
        this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
        this.quitCommand = new Command("Quit", Command.EXIT, 5);

        // Only Cancel is offered while the search runs; onDetailsLoaded and onError swap it for
        // Back.
        addCommand(cancelCommand);

        this.location = LandmarkManager.getInstance().getCoordinates();

        
        append( "Searching for " + what + " near " + 
                LandmarkManager.getInstance().getCurrentSource() + "...");

        if (this.location != null) {
            // category must be a decimal integer string, otherwise Integer.valueOf throws
            // NumberFormatException.
            int iCategory =  Integer.valueOf(category).intValue();
            // The start offset is page * 5 + 1, so page 1 requests 5 results starting at result 6.
            this.request = ServiceTask.startPlaceSearch(
                    new MapParams(
                    iCategory,
                    this.location.getLatitude(),
                    this.location.getLongitude(),
                    this.page * 5 + 1, 5,
                    1),
                    this);
        } else {
            // No search starts here, so request stays null and Cancel skips the stop call.
            append("No Location Information.");

          
        }
    }

    
    /**
     * Commands are matched by their label text, so these strings must equal the labels built in
     * the constructor; only Previous is matched by identity.
     */
    public void commandAction(Command command, Displayable displayable) {
        String label = command.getLabel();

        if (label.equals("Cancel")) {
            if (this.request != null) {
            	this.request.stop();
            }
            try {
				GlobalController.getInstance().showScreen(new EatingMenuForm());
			} catch (Exception e) {
				e.printStackTrace();
			}

        } else if (label.equals("Back")) {
            try {
            	// These two category ids go back to EatingMenuForm, and any other category goes to
            	// CuisineMenuForm.
            	if (category.equals(String.valueOf(3388)) 
    					|| category.equals(String.valueOf(2926))){
            	GlobalController.getInstance().showScreen(new EatingMenuForm());
                   
            	}else{
            	GlobalController.getInstance().showScreen(new CuisineMenuForm());
            	}
			} catch (Exception e) {
				e.printStackTrace();
			}
        } else if (label.equals("Change Location")) {
            PlacesForm aForm = new PlacesForm(category, searchTerm, 22, true);

            try {
				GlobalController.getInstance().showScreen(aForm);
			} catch (Exception e) {
				e.printStackTrace();
			}

        } else if (label.equals(">> Next 5")) {
            try {
				// Paging builds a new form, which runs its own search for the adjacent page;
				// nothing from this form is reused.
				NearbyResultsForm aForm = new NearbyResultsForm(this.category, searchTerm, this.page + 1);
				GlobalController.getInstance().showScreen(aForm);
			} catch (Exception e) {
				e.printStackTrace();
			}
        } else if (command.equals(this.previousCommand)) {
            try {
				NearbyResultsForm aForm = new NearbyResultsForm(this.category, searchTerm, this.page - 1);
				GlobalController.getInstance().showScreen(aForm);
			} catch (Exception e) {
				e.printStackTrace();
			}
        } else if (label.equals("Main Menu")) {
            try {
				GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
			} catch (Exception e) {
				e.printStackTrace();
			}

        } else if (label.equals("Quit")) {
            try {
				GlobalController.getInstance().getMidlet().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

    
    /**
     * The command priority holds the place index (set where the Address and Details commands are
     * built), so it indexes places, expanded and items directly.
     */
    public void commandAction( Command command, Item item ) {
        int priority = 0;

        if( command.getLabel().equals( "Address" ) )
        {
            priority = command.getPriority();
            
            if( !expanded[ priority ] )
            {
                String address = UiResources.formatAddress( this.places[ command.getPriority() ].getBusiness().getLocation() );

                StringItem addressItem = new StringItem( null, address );

                addressItem.setFont( UiResources.smallFont );                
                addressItem.setItemCommandListener( this );

                Command details = new Command( "Details", Command.ITEM, command.getPriority() );

                addressItem.addCommand( details );

                addressItem.setFont( UiResources.smallFont );                

                // indexOfItem gives the slot just after the title. The zero-height spacer goes
                // there, and the address goes after it, giving the order title, spacer, address,
                // then the original 5-pixel spacer.
                this.insert( indexOfItem(priority) , new Spacer( getWidth(), 0 ) );
                this.insert( indexOfItem(priority) + 1, addressItem );

                
                this.expanded[ priority ] = true;
            }
            else
            {
                // Both deletes use the same position: removing the zero-height spacer shifts the
                // address item into that slot.
                this.delete( indexOfItem(priority) );
                this.delete( indexOfItem(priority) );

                this.expanded[ priority ] = false;
            }
        }
        else if( command.getLabel().equals( "Details" ))
        {
            priority = command.getPriority();
            
            Venue3 place = new Venue3();

            this.places[ priority ].getProvider().concat( this.places[ priority ].getContentId() );
            
            // ResultForm gets the selected index together with the full results array.
            ResultForm aForm = new ResultForm( priority, this, this.places );

            try {
				GlobalController.getInstance().showScreen(aForm);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

    /**
     * Searches the form for the title item of the given place and returns its position plus one,
     * or -1 if it is not in the form.
     */
    private int indexOfItem( int index ) {
        for( int i = 0; i < this.size(); i++ )
        {
            if( get( i ).equals( items[ index ] ) )
            {
                return i + 1;
            }
        }

        return -1;
    }

   
    /**
     * Clears the whole form and shows a fixed message; error and errorMsg are not displayed.
     */
    public void onError(int error, String errorMsg) {
        this.deleteAll();
        this.setTitle( "Data Error" );
        this.removeCommand( cancelCommand );
        this.addCommand( this.backCommand );
        this.append("An error has occured getting a response from our server, please check settings and try again.");
    }

    public void onDetailsLoaded(Venue3[] items) {
        this.places = items;

        // The arrays are sized to the result count, so index i means the same place across all of
        // them.
        this.expanded = new boolean[items.length];
        this.items = new CustomItem[items.length];
        this.addresses = new String[items.length];

        this.removeCommand(cancelCommand);
        this.addCommand(this.backCommand);
        this.addCommand(this.mainMenuCommand);
        this.addCommand(this.quitCommand);

        // Previous appears only after the first page. Next appears while page is below 10, so page
        // 10 (results 51 to 55) is the last one reachable.
        if (this.page > 0) {
            this.addCommand(this.previousCommand);
        }
        if (this.page < 10) {
            this.addCommand(this.nextCommand);
        }

        // Removes the "Searching" text before the results are built.
        this.deleteAll();
        
        StringItem nameItem = new StringItem(null, this.searchTerm +
                " near " + LandmarkManager.getInstance().getCurrentSource());
        nameItem.setFont(UiResources.largeBoldFont);
        this.append(nameItem);

        this.append(new Spacer(this.getWidth(), 3));

            QualifiedCoordinates[] coords = new QualifiedCoordinates[this.places.length];
            for (int i = 0; i < this.places.length; i++) {
                // The loop index is passed as the altitude and as both accuracy values.
                coords[i] = new QualifiedCoordinates(
                                                this.places[i].getBusiness().getLocation().getLatitude(),
                                                this.places[i].getBusiness().getLocation().getLongitude(),
                                                i, i, i);
            }
            
            // This replaces the static MapController.view with a new map for these coordinates.
            ResultsMapItem item = MapController.open(coords, 2);
            item.setLayout(Item.LAYOUT_CENTER);
            
            this.append(item);        	

        CustomItem title = null;        

        for (int i = 0; i < this.places.length; i++) {
            String mAddress = this.places[i].getCuisine();

            // The cuisine is shown only when it is non-blank after trimming, so "Thai " becomes "
            // (Thai)".
            if (mAddress != null && mAddress.trim().length() >= 1) {
                mAddress = " (" + mAddress.trim() + ")";
            } else {
                mAddress = "";
            }

            // Builds a 1-based label such as "[1] Name (Thai)", numbered within this page only.
            title = new WrappedTextItem("[" + (i + 1) + "] " +
                    this.places[i].getBusiness().getName() + mAddress, places[i].isReviewed(), this );

            title.setItemCommandListener(this);

            // Priority i carries the place index to the item command handler.
            Command getAddressCommand = new Command("Address", Command.ITEM, i);

            title.addCommand( getAddressCommand );
            title.setLayout(Item.LAYOUT_NEWLINE_AFTER);
            this.append(title);
            this.append(new Spacer(this.getWidth(), 5));
            this.expanded[i] = false;
            this.items[i] = title;
            // addresses[i] holds the phone number taken from the place's location.
            this.addresses[i] = this.places[ i ].getBusiness().getLocation().getPhone();
        }

        // If the star image fails to load, the spacer above it is already appended but no legend
        // follows; the list stays intact.
        try {
            this.append(new Spacer( getWidth(), 5 ) );

            ImageItem imageItem = new ImageItem( null, Image.createImage( "/img/star.png" ) , Item.LAYOUT_CENTER, "Star" );

            imageItem.setPreferredSize(16, 16);
            
            this.append( imageItem );
            
            StringItem data = new StringItem( null, "Reviewed" );

            data.setFont( UiResources.smallBoldFont );

            data.setLayout( Item.LAYOUT_CENTER );

            this.append( data );

        } catch ( IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
