/*
 * Runs one page of a category search near the user's position and lists the results. The
 * constructor reads coordinates from LandmarkManager, shows a searching message with only Cancel,
 * and starts a ServiceTask event search reporting back to this form. onResults then lists numbered
 * items, each with an Address command whose priority is its index, followed by a map from
 * MapController; onError shows its text with Back instead. Address toggles an address line beneath
 * a result, whose Details command opens CinemaDetailsForm, and paging opens a new form for the
 * neighbouring page.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import applogic.GlobalController;
import applogic.UiResources;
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

public final class SearchResultsForm extends Form implements ResultsListener, Runnable, CommandListener, ItemCommandListener {

    /**
     * page is zero-based with five results a page, so the search asks for results starting at page
     * * 5 + 1, e.g. page 2 starts at 11.
     */
    public SearchResultsForm(String categoryId, String searchTerm, int page) {
        super(null);
        final int pageSize = 5;
        final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        itemFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        final Font itemFontBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

               this.setCommandListener(this);
               
                    this.page = page;
                    this.searchTerm = searchTerm;
                    this.categoryId = categoryId;
                    backCommand = new Command("Back", Command.BACK, 1);
                    cancelCommand = new Command("Cancel", Command.OK, 1);
                    nextCommand = new Command(">> Next 5", Command.SCREEN, 2);
                    prevCommand = new Command("<< Previous 5", Command.SCREEN, 3);
                    mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
                    quitCommand = new Command("Quit", Command.SCREEN, 5);
                    addCommand(cancelCommand);                    
                    
                    // With no coordinates no search starts and pendingRequest stays null, so
                    // Cancel only navigates away.
                    this.userLocation = LandmarkManager.getInstance().getCoordinates();
                    append("Searching for " + searchTerm + " near " + LandmarkManager.getInstance().getCurrentSource());
                    if (userLocation != null)
                    {
                        // categoryId must be decimal text; Integer.valueOf throws
                        // NumberFormatException otherwise.
                        int catId = Integer.valueOf(categoryId).intValue();

                        pendingRequest = ServiceTask.startEventSearch(new GeoSearch(catId, userLocation.getLatitude(), userLocation.getLongitude(), (page * pageSize) + 1, pageSize), this);                        
                    }
                    else
                    {
                        append("No Location Information.");
                    }
    }

    /**
     * Commands are matched by label except Previous, which is compared to this form's own
     * prevCommand object.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command.getLabel().equals("Cancel")) {
            if (pendingRequest != null) {
                pendingRequest.stop();
            }

            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().equals("Back")) {
            try {
                // Back opens a fresh CategoryMenuForm, so that menu's pendingAction state starts
                // over.
                GlobalController.getInstance().showScreen(new CategoryMenuForm());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().equals("Change Location")) {

            PlacesForm v = new PlacesForm(categoryId, searchTerm, 31, true);

            try {
                GlobalController.getInstance().showScreen(v);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (command.getLabel().equals(">> Next 5")) {
            try {
                // Paging builds a new form with page plus or minus one, which starts its own
                // search; the current form is not reused.
                GlobalController.getInstance().showScreen(new SearchResultsForm(categoryId, searchTerm, page + 1));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.equals(prevCommand)) {
            try {
                GlobalController.getInstance().showScreen(new SearchResultsForm(categoryId, searchTerm, page - 1));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().equals("Main Menu")) {
            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void commandAction(Command command, Item item) {
        if (command.getLabel().equals("Address")) {
            int index = command.getPriority();
            // Expanding inserts a zero-height spacer right after the result's item and the address
            // item after that; collapsing deletes at the same position twice, removing the spacer
            // and then the address that moved up into its place. With the result item at form
            // index 4, the spacer goes to 5 and the address to 6.
            if (!expanded[index]) {
                String address = UiResources.formatAddress(results[command.getPriority()].getPlace().getLocation());
                StringItem addressItem = new StringItem(null, address);
                addressItem.setFont(itemFont);

                addressItem.setItemCommandListener(this);

                // Details reuses the result index as priority so the details form can find the
                // same result.
                Command detailsCommand = new Command("Details", Command.ITEM, command.getPriority());
                addressItem.addCommand(detailsCommand);

                addressItem.setFont(itemFont);

                insert(findItemIndex(index), new Spacer(getWidth(), 0));
                insert(findItemIndex(index) + 1, addressItem);

                expanded[index] = true;

            } else {

                delete(findItemIndex(index));
                delete(findItemIndex(index));
                

                expanded[index] = false;
            }

        } else if (command.getLabel().equals("Details")) {
            int index = command.getPriority();
            try {
                GlobalController.getInstance().showScreen(new CinemaDetailsForm(index, this, results));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the position just after the result's item, where its address block belongs, or -1
     * when the item is no longer in the form.
     */
    private int findItemIndex(int index) {
        for (int i = 0; i < size(); i++) {
            if (get(i).equals(resultItems[index])) {
                return i + 1;
            }
        }
        return -1;

    }
    private SearchContext[] results = null;
    private Command backCommand;
    private Command cancelCommand;
    private QualifiedCoordinates userLocation = null;
    private ServiceTask pendingRequest = null;
    private boolean[] expanded = null;
    private Font headingFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private Font itemFont;
    private StringItem[] resultItems;
    private String searchTerm;
    private String categoryId;
    private String[] addresses;
    private int page = -1;
    private Command nextCommand;
    private Command prevCommand;
    private String imageUrl = "";
    private Command quitCommand;
    private Command mainMenuCommand;

    /**
     * Replaces everything, including any results, and swaps Cancel for Back, which leads to a new
     * CategoryMenuForm.
     */
    public final void onError(int errorCode, String errorDescription) {
        deleteAll();
        setTitle("Error");
        removeCommand(cancelCommand);
        addCommand(backCommand);


        
        append(errorDescription);
    }

    /**
     * Returns null on any failure: an open failure leaves conn null, so the next call throws and
     * the outer catch returns null, and a non-200 status or missing length is raised as
     * IOException for the same path. The stream and connection are closed in finally when opened.
     */
    private static Image fetchImage(String url) {
        Image image = null;
        HttpConnection conn = null;
        DataInputStream is = null;
        try {
            try {
                conn = (HttpConnection) Connector.open(url);
            } catch (Exception ex) {
            }
            conn.setRequestMethod(HttpConnection.GET);
            conn.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            conn.setRequestProperty("Content-Language", "en-US");
            conn.setRequestProperty("Connection", "close");

            int responseCode = conn.getResponseCode();

            if (responseCode != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP Response Code = " + responseCode);
            }

            int length = (int) conn.getLength();

            // The buffer is sized from Content-Length, so a response without a positive length,
            // such as a chunked one, is refused.
            if (length <= 0) {
                throw new IOException("Content length is missing");
            }

            is = conn.openDataInputStream();
            byte imageData[] = new byte[length];
            // readFully blocks until exactly length bytes arrive or throws at end of stream.
            is.readFully(imageData);
            image = Image.createImage(imageData, 0, length);

        } catch (Exception ex) {
        } finally {
            try {
                if (is != null) is.close();
                if (conn != null) conn.close();
            } catch (IOException e) {
            }
        }

        return image;

    }

    /**
     * Puts the fetched image, a bundled image and a 5-pixel spacer at positions 0 to 2, pushing
     * existing items down by three; a null fetch still inserts an ImageItem with no image. If the
     * bundled image fails to load, the first insert stays and the rest are skipped.
     */
    public final void run() {
        try {
            Image image = fetchImage(imageUrl);
            insert(0, new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN"));
            Image image2 = Image.createImage("/img/multimap.gif");
            insert(1, new ImageItem("", image2, ImageItem.LAYOUT_CENTER, "PLAIN"));
            insert(2, new Spacer(getWidth(), 5));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Commands change first: Previous appears only beyond page 0, and Next only below page 10, so
     * page 10 is the last one reachable.
     */
    public final void onResults(SearchContext[] allResults) {

        this.results = allResults;
        expanded = new boolean[results.length];
        resultItems = new StringItem[results.length];
        addresses = new String[results.length];
        removeCommand(cancelCommand);
        addCommand(backCommand);
        addCommand(mainMenuCommand);
        addCommand(quitCommand);
        
        if (page > 0) {
            addCommand(prevCommand);
        }
        if (page < 10) {
            addCommand(nextCommand);
        }

        // Clears the searching message before the results are laid out.
        this.deleteAll();

        StringItem locationInfoItem = new StringItem(null, searchTerm
                + " near " + LandmarkManager.getInstance().getCurrentSource());

        locationInfoItem.setFont(headingFont);
        append(locationInfoItem);

        append(new Spacer(getWidth(), 5));
        
        for (int i = 0; i < this.results.length; i++) {
            final StringBuffer shortDescription = new StringBuffer();
            // Numbers start at 1, and the category is added in parentheses only when non-empty,
            // e.g. [1] Name (Category).
            shortDescription.append("[" + (i + 1) + "] " + this.results[i].getResult().getName());
            if (!this.results[i].getResult().getCategory().equals("")) {
                shortDescription.append(" (" + this.results[i].getResult().getCategory() + ")");
            }

            StringItem locationItem = new StringItem(null, shortDescription.toString());

            locationItem.setItemCommandListener(this);

            // The priority is the result index i, which the Address handler uses for expanded,
            // resultItems and results.
            Command showAddressCommand = new Command("Address", Command.ITEM, i);

            locationItem.addCommand(showAddressCommand);

            locationItem.setFont(UiResources.smallBoldFont);

            append(locationItem);
            append(new Spacer(getWidth(), 5));

            expanded[i] = false;
            // resultItems keeps each item so findItemIndex can locate it even after address blocks
            // or top images shift positions.
            resultItems[i] = locationItem;

            addresses[i] = this.results[i].getPlace().getLocation().getStreet();

        }// End of loop
        //create QualifiedCoordinates object
        QualifiedCoordinates[] coords = new QualifiedCoordinates[results.length];
        // Each marker is built from the result's latitude and longitude, with i passed for
        // altitude and both accuracies.
        for (int i = 0; i < results.length; i++) {
            coords[i] = new QualifiedCoordinates(results[i].getPlace().getLocation().getLatitude(),
                    results[i].getPlace().getLocation().getLongitude(), i, i, i);

        }
        // The map item from MapController is appended last, below all results.
        ResultsMapItem mapItem = MapController.open(coords, 2);
        mapItem.setLayout(Item.LAYOUT_CENTER);        
        append(mapItem);        
    }
}
