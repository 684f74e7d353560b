/*
 * Shows a paged list of places near the current position for one category. The constructor starts
 * a ServiceTask search for five results, and the task reports back through onDetailsLoaded or
 * onError on this form. onDetailsLoaded fills the cinemas, resultItems and addressExpanded arrays,
 * which share one index per result. It then builds a header, a map of all results and one numbered
 * entry for each result. The item command handler uses those arrays to show or hide an address
 * line under an entry, or to open that entry's detail screen. The screen command handler
 * navigates, pages by building a new form with page plus or minus one, or quits.
 */
package unnamed;

import applogic.UiResources;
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

public final class LocationResultsForm extends Form implements CommandListener, ItemCommandListener, DetailsListener {

    private Command backCommand;

    private Command cancelCommand;

    /**
     * Read once in the constructor; when it is null no search is started.
     */
    private QualifiedCoordinates location = null;
    /**
     * Kept so Cancel can stop a search that is still running.
     */
    private ServiceTask searchTask = null;

    /**
     * Results delivered to onDetailsLoaded; null until then, so item commands only work after
     * loading.
     */
    private Venue3[] cinemas = null;
    /**
     * Entry item for each result, at the same index as cinemas; indexOfItem finds entries on the
     * form through this array.
     */
    private CustomItem[] resultItems;
    /**
     * For each result, whether its address line is currently shown below the entry.
     */
    public boolean[] addressExpanded = null;
    private String searchTerm;
    private String categoryId;
    /**
     * Zero-based page of five results; navigation builds a new form with this value plus or minus
     * one.
     */
    private int page = -1;
		private Command nextCommand;
		private Command previousCommand;
		private Command menuCommand;
		private Command quitCommand;

    /**
     * Creates the form and starts searching for locations near the current position
     */
    public LocationResultsForm(String category_id, String search_term, int page) {
        // Untitled form; only Cancel is offered until results or an error arrive.
        super(null);
        setCommandListener(this);

        this.page = page;
        this.searchTerm = search_term;
        this.categoryId = category_id;

        backCommand = new Command("Back", Command.BACK, 1);
        cancelCommand = new Command("Cancel", Command.OK, 1);
        nextCommand = new Command(">> Next 5", Command.SCREEN, 2);
        previousCommand = new Command("<< Previous 5", Command.SCREEN, 3);
        menuCommand = new Command("Main Menu", Command.SCREEN, 4);
        quitCommand = new Command("Quit", Command.EXIT, 5);

        addCommand(cancelCommand);

        location = LandmarkManager.getInstance().getCoordinates();

        append("Searching for " + search_term + " near " + LandmarkManager.getInstance().getCurrentSource() + "...");

        if(location != null){
        	// Throws NumberFormatException if the category id is not a number.
        	int category = Integer.valueOf(category_id).intValue();
            // Asks for five results starting at position page*5+1, so page 2 requests results 11
            // to 15.
            searchTask = ServiceTask.startPlaceSearch(new MapParams(category, location.getLatitude(), location.getLongitude(), (page * 5) + 1, 5, 1), this);
        }else{
        	append("No Location Information.");
        }
    }

    public void commandAction(Command c, Displayable d) {
        // Commands are matched by label text, so any command with the same label takes the same
        // branch.
        if(c.getLabel().equals(cancelCommand.getLabel())){
            // Stops the pending search, if one was started, before returning to EatingForm.
            if(searchTask != null){
                searchTask.stop();
            }

            try {
                GlobalController.getInstance().showScreen(new EatingForm());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }else if(c.getLabel().equals(backCommand.getLabel())){

            try {
            	// Two category ids return to EatingForm; every other id returns to
            	// RestaurantCategoryForm.
            	if(categoryId.equals(String.valueOf(3388)) || categoryId.equals(String.valueOf(2926))){
            		GlobalController.getInstance().showScreen(new EatingForm());
                }else{
                	GlobalController.getInstance().showScreen(new RestaurantCategoryForm());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }else if(c.getLabel().equals("Change Location")){

            PlacesForm pForm = new PlacesForm(categoryId, searchTerm, 22, true);

            try {
                GlobalController.getInstance().showScreen(pForm);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if(c.getLabel().equals(">> Next 5")){
        	try {
                // Paging builds a whole new form, and that form starts a fresh search for its own
                // five results.
                GlobalController.getInstance().showScreen(new LocationResultsForm(categoryId, searchTerm, page + 1));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if(c.equals(previousCommand)){
        	try {
                GlobalController.getInstance().showScreen(new LocationResultsForm(categoryId, searchTerm, page - 1));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if(c.getLabel().equals(menuCommand.getLabel())){
        	
        	try {
                GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if(c.getLabel().equals(quitCommand.getLabel())){
        	
        	try {
				GlobalController.getInstance().getApp().exitApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

    public void commandAction(Command c, Item i) {
        // The Address and Details commands carry the result index in their priority, set when the
        // entries were built.
        if(c.getLabel().equals("Address")) {
            int item_index = c.getPriority();

            // When collapsed, a zero-height spacer and the address text are placed directly below
            // the entry, and the entry is then marked expanded.
            if(!addressExpanded[item_index]) {
                String address = UiResources.formatAddress(this.cinemas[c.getPriority()].getBusiness().getLocation());

                StringItem rItem = new StringItem(null, address);
                rItem.setFont(UiResources.smallFont);
                rItem.setItemCommandListener(this);

                rItem.addCommand(new Command("Details", Command.ITEM, c.getPriority()));
                rItem.setFont(UiResources.smallFont);

                // indexOfItem returns the position just after the entry, so the spacer goes right
                // below it and the address text one place further down.
                insert(indexOfItem(item_index), new Spacer(getWidth(), 0));
                insert(indexOfItem(item_index) + 1, rItem);

                addressExpanded[item_index] = true;
            } else {
                // Both deletes act on the position after the entry: the first removes the inserted
                // spacer, the second removes the address item that has moved up into its place.
                delete(indexOfItem(item_index));
                delete(indexOfItem(item_index));

                addressExpanded[item_index] = false;
            }
        } else if(c.getLabel().equals("Details")) {
            int index = c.getPriority();

            new Venue3();

            String title = this.cinemas[index].getProvider();
            title.concat(this.cinemas[index].getContentId());

            try {
                // Opens the detail screen for the chosen result, passing the full result array and
                // this form.
                GlobalController.getInstance().showScreen(new VenueDetailForm2(index,this,cinemas));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Maps a result index to the form position one past its entry item by scanning with equals;
     * returns -1 when the entry is not on the form.
     */
    private int indexOfItem(int index) {
        for(int i = 0; i < size(); i++) {
            if(get(i).equals(resultItems[index])) {
                return i + 1;
            }
        }

        return -1;
    }

    public void onError(int code, String message) {
        // Replaces everything on the form with a fixed message; the error code and message text
        // are not displayed.
        deleteAll();
        setTitle("Data Error");
        removeCommand(cancelCommand);
        addCommand(backCommand);
        append("An error has occured getting a response from our server, please check settings and try again.");
    }

    public void onDetailsLoaded(Venue3[] list) {
        this.cinemas = list;

        // All per-result arrays are sized to the result count, so index i refers to the same
        // result in each array.
        addressExpanded = new boolean[list.length];
        resultItems = new CustomItem[list.length];
        addresses = new String[list.length];

        removeCommand(cancelCommand);
        addCommand(backCommand);
        addCommand(menuCommand);
        addCommand(quitCommand);
        
        // Previous is offered only after the first page and Next only below page 10, which keeps
        // pages within 0 to 10.
        if(page > 0){
        	addCommand(previousCommand);
        }
        if(page < 10){
            addCommand(nextCommand);
        }

        // Clears the searching message before the results are laid out.
        deleteAll();

        StringItem header = new StringItem(null, this.searchTerm + " near " + LandmarkManager.getInstance().getCurrentSource());
        header.setFont(UiResources.largeBoldFont);

        this.append(header);

        this.append(new Spacer(this.getWidth(), 3));

        QualifiedCoordinates[] coords = new QualifiedCoordinates[cinemas.length];

        for(int i = 0; i < cinemas.length; i++) {
            // One map point per result in list order, so map point i matches entry [i+1]; the
            // index i also fills the altitude and both accuracy values.
            coords[i] = new QualifiedCoordinates(cinemas[i].getBusiness().getLocation().getLatitude(), cinemas[i].getBusiness().getLocation().getLongitude(), i, i, i);
        }

        ResultsMapItem map = MapController.open(coords, 2);

        map.setLayout(Item.LAYOUT_CENTER);

        this.append(map);

        for(int i = 0; i < cinemas.length; i++) {

            String cuisine = cinemas[i].getCuisine();
            String cuisineString = "";

            // Cuisine is appended only if it is not blank, and it is trimmed first: " Thai "
            // becomes " (Thai)".
            if((cuisine != null) && (cuisine.trim().length() >= 1)){
                cuisineString = " (" + cuisine.trim() + ")";
            }

            // Entries are numbered from 1, and each result's reviewed flag is passed to its entry
            // item.
            WrappedTextItem textItem = new WrappedTextItem("[" + (i + 1) + "] " + cinemas[i].getBusiness().getName() + cuisineString, cinemas[i].isReviewed(), this);
            textItem.setItemCommandListener(this);

            // This command's priority is the result index i, which the item handler reads back.
            textItem.addCommand(new Command("Address", Command.ITEM, i));
            textItem.setLayout(Item.LAYOUT_NEWLINE_AFTER);

            this.append(textItem);
            this.append(new Spacer(this.getWidth(), 5));

            addressExpanded[i] = false;
            resultItems[i] = textItem;
            // Stores each result's business phone number.
            addresses[i] = cinemas[i].getBusiness().getLocation().getPhone();

        }

        // If the star image cannot be loaded, the trailing spacer stays but the star and the
        // "Reviewed" label are left out; the results already shown remain.
        try {

            this.append(new Spacer(this.getWidth(), 5));

            ImageItem starItem = new ImageItem(null, Image.createImage("/img/star.png"), ImageItem.LAYOUT_CENTER, "Star");
            starItem.setPreferredSize(16, 16);

            this.append(starItem);

            StringItem headerText = new StringItem(null, "Reviewed");
            headerText.setFont(UiResources.smallBoldFont);
            headerText.setLayout(Item.LAYOUT_CENTER);

            this.append(headerText);

            
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Filled in onDetailsLoaded with one entry per result.
     */
    private String[] addresses;
}
