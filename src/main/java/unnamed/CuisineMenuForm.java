/*
 * Shows an Eating header above a list of cuisine names and turns a picked cuisine into a
 * nearby-restaurant search. Each item has its own Select command whose priority carries the item's
 * index. The item listener maps that index to a cuisine code and a result title, and keeps both in
 * fields. If LandmarkManager already has a location source, the results screen opens at once.
 * Otherwise a location wait screen opens with this form as its Cancellable: cancel() later opens
 * the results with the stored code and title, and dismiss() returns here.
 */
package unnamed;

import applogic.GlobalController;
import applogic.UiResources;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public final class CuisineMenuForm extends Form implements Cancellable, CommandListener, ItemCommandListener {

    private StringItem headerItem;
    /**
     * One item per entry of cuisines, in the same order, so an item's position equals the priority
     * of its Select command.
     */
    private StringItem cuisineItems[];

    private Command mainMenuCommand;
    private Command changeLocationCommand;
    /**
     * Reassigned on each pass of the loop in buildItems, so it ends up holding only the last
     * item's command; selection reads the priority, not this field.
     */
    private Command selectCommand;

    /**
     * Positions here must match the cases in commandAction(Command, Item), where indexes 0 to 6
     * map to codes and titles. A new entry without a matching case falls through to the default,
     * the all-restaurants search.
     */
    private String cuisines[] = {"All", "Asian", "Indian", "Italian", "Seafood", "Vegetarian", "Pubs and Bars"};

    /**
     * Empty until an item is chosen, so calling cancel before any choice searches with an empty
     * code under the title Restaurants.
     */
    private String cuisineCode = "";
    private String searchTitle = "Restaurants";

    public CuisineMenuForm() {
        super(null);

        buildItems();

        append(headerItem);
        append(new Spacer(getWidth(), 10));

        for(int i = 0; i < cuisineItems.length; i++) {
            append(cuisineItems[i]);
            append(new Spacer(getWidth(), 1));
        }

        addCommand(mainMenuCommand);
        addCommand(changeLocationCommand);
        addCommand(new Command("Quit", Command.SCREEN, 3));
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
    }

    private void buildItems() {
        headerItem = new StringItem(null, "Eating");
        headerItem.setFont(UiResources.largeBoldFont);

        cuisineItems = new StringItem[cuisines.length];

        mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
        changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);

        // the command priority carries the index of the selected cuisine
        for(int i = 0; i < cuisines.length; i++) {
            StringItem si = new StringItem(null, cuisines[i]);
            si.setFont(UiResources.smallFont);
            selectCommand = new Command("Select", Command.OK, i);
            si.addCommand(selectCommand);
            si.setItemCommandListener(this);
            cuisineItems[i] = si;
        }
    }

    /**
     * Dispatches on label text, not on Command identity, so changing a label here or where the
     * command is built breaks the match; an unmatched label does nothing. Each branch prints any
     * exception from showing a screen, and the display stays on this form.
     */
    public final void commandAction(Command c, Displayable d) {
        if(c.getLabel().equals("Change Location")) {
            try {
                PlacesForm placesForm = new PlacesForm(null, null, 21, true, this);
                GlobalController.getInstance().showScreen(placesForm);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if(c.getLabel().equals("Main Menu")) {
            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if(c.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if(c.getLabel().equals("Back")) {
            try {
                GlobalController.getInstance().showScreen(new EatingMenuForm());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void commandAction(Command c, Item i) {
        // For example, picking Italian, the fourth item, gives priority 3, which selects the
        // Italian code and the title Italian Restaurants.
        switch(c.getPriority()) {
            case 0:
                // Case 0 and the default search all restaurants, under the form's first title.
                cuisineCode = String.valueOf(3388);
                searchTitle = "Restaurants";
                break;
            case 1:
                cuisineCode = String.valueOf(3383);
                searchTitle = "Asian Restaurants";
                break;
            case 2:
                cuisineCode = String.valueOf(3384);
                searchTitle = "Indian Restaurants";
                break;
            case 3:
                cuisineCode = String.valueOf(3385);
                searchTitle = "Italian Restaurants";
                break;
            case 4:
                cuisineCode = String.valueOf(3386);
                searchTitle = "Seafood Restaurants";
                break;
            case 5:
                cuisineCode = String.valueOf(3387);
                searchTitle = "Vegetarian Restaurants";
                break;
            case 6:
                cuisineCode = String.valueOf(3390);
                searchTitle = "Pubs and Bars serving food";
                break;
            default:
                cuisineCode = String.valueOf(3388);
                searchTitle = "Restaurants";
                break;
        }

        if (LandmarkManager.getInstance().hasLocationSource()) {
            NearbyResultsForm nrf = new NearbyResultsForm(cuisineCode, searchTitle, 0);
            try {
                GlobalController.getInstance().showScreen(nrf);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // This form is passed as the Cancellable, so the wait screen can call cancel to run
            // the stored search or dismiss to come back here.
            LocationWaitForm lwf = new LocationWaitForm(null, null, 41, this);
            try {
                GlobalController.getInstance().showScreen(lwf);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Opens the results for the cuisine chosen last, with the same constructor arguments as the
     * direct path in the item listener.
     */
    public final void cancel() {
        NearbyResultsForm nrf = new NearbyResultsForm(cuisineCode, searchTitle, 0);
        try {
            GlobalController.getInstance().showScreen(nrf);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void dismiss() {
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
