/*
 * Builds the Eating menu: a heading and four tappable text options, each carrying its own Select
 * command, plus screen commands for the main menu, location change, quit and back. Screen commands
 * are dispatched by their label text, and option commands by the tapped item's text. Each option
 * records its choice in lastAction and then opens a results, list or cuisine screen. When no
 * location source exists, the option opens a location wait screen instead and passes this form as
 * its Cancellable. cancel() later replays lastAction to open the screen that was chosen, and
 * dismiss() returns to this menu.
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

public final class EatingMenuForm extends Form implements Cancellable, CommandListener, ItemCommandListener {
    private StringItem titleItem;
    /**
     * Built in buildItems with one item for each entry of optionLabels, in the same order, so
     * index i of both arrays refers to the same option.
     */
    private StringItem[] optionItems;
    
    /**
     * These literals double as dispatch keys, because commandAction(Command, Item) compares the
     * tapped item's text against the same strings. Renaming one here means renaming it there too,
     * or that option will do nothing.
     */
    private String[] optionLabels = new String[]{
        "All",
        "Select Cuisine",
        "List Restaurants by Name",
        "Reviewed Restaurants"
    };
    
    private Command mainMenuCommand;
    private Command changeLocationCommand;
    private Command selectCommand;
    
    /**
     * Assigned only in the "All" branch, but passed to LocationWaitForm by all three location
     * branches. It is null until "All" has been chosen once.
     */
    private String filterCode;
    /**
     * Set from optionLabels through the Select command's priority. Like filterCode, it keeps its
     * last value between choices and starts as null.
     */
    private String categoryLabel;
    
    /**
     * Uses the codes listed below. cancel() switches on it to reopen the last chosen screen, and
     * any other value makes cancel() do nothing.
     */
    private int lastAction = -1;
    
    // 1 = all
    // 2 = this menu
    // 3 = list by name
    // 4 = reviewed
    
    public EatingMenuForm() {
        // No form title; the large bold titleItem appended below serves as the heading.
        super(null);
        
        buildItems();
        
        append(titleItem);
        
        // A 10-pixel gap under the heading, then a 1-pixel spacer after each option to separate
        // the rows.
        append(new Spacer(getWidth(), 10));
        
        for(int i=0; i<optionItems.length; i++) {
            append(optionItems[i]);
            append(new Spacer(getWidth(), 1));
        }
        
        // Add commands
        addCommand(mainMenuCommand);
        // Change Location has priority 1 and Main Menu has priority 2, so Change Location is
        // listed ahead of it where the device orders by priority.
        addCommand(changeLocationCommand);
        addCommand(new Command("Quit", Command.SCREEN, 3));
        // Back is a BACK-type command, and commandAction treats it exactly like Main Menu.
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
        
        // Code 2 means "this menu", so a cancel before any option is chosen simply shows this form
        // again.
        lastAction = 2;
    }
    
    private void buildItems() {
        // Add title
        titleItem = new StringItem(null, "Eating");
        titleItem.setFont(UiResources.largeBoldFont);
        
        optionItems = new StringItem[optionLabels.length];
        
        // Add commands
        mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
        // Both commands must exist before the constructor adds them, which is why buildItems runs
        // before the addCommand calls.
        changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);
        
        for(int i=0; i<optionLabels.length; i++) {
            StringItem optionItem = new StringItem(null, optionLabels[i]);
            optionItem.setFont(UiResources.smallFont);
            
            // Create select command
            selectCommand = new Command("Select", Command.OK, i);
            // The command's priority is the option's index, and commandAction reads it back to
            // index optionLabels. For example, "All" is at index 0, so its command has priority 0,
            // which yields "All".
            optionItem.addCommand(selectCommand);
            // Each option item reports to this form, so commandAction(Command, Item) receives
            // every Select.
            optionItem.setItemCommandListener(this);
            
            optionItems[i] = optionItem;
        }
    }
    
    /**
     * Matches on label text rather than command identity, so these literals must equal the labels
     * given to the commands above.
     */
    public final void commandAction(Command command, Displayable screen) {
        if(command.getLabel().equals("Change Location")) {
            // Passes this form as the Cancellable, so the places screen comes back here through
            // cancel() or dismiss().
            try {
                // Show location screen
                PlacesForm placesForm = new PlacesForm(null, null, 21, true, this);
                GlobalController.getInstance().showScreen(placesForm);
            } catch (Exception ex) {
				ex.printStackTrace();
            }
        } else if(command.getLabel().equals("Main Menu") || command.getLabel().equals("Back")) {
            // getCurrent() returns the most recently constructed MainMenuCanvas.
            try {
                // Show main menu screen
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception ex) {
				ex.printStackTrace();
            }
        } else if(command.getLabel().equals("Quit")) {
            // Asks the MIDlet to exit; a failure is only printed and the form stays on screen.
            try {
                // Quit the application
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception ex) {
				ex.printStackTrace();
            }
        }
    }
    
    /**
     * The cast holds because buildItems attaches this listener only to StringItems.
     */
    public final void commandAction(Command command, Item item) {
        StringItem stringItem = (StringItem)item;
        
        if (stringItem.getText().equals("List Restaurants by Name")){
            // Recorded before the branch, so a later cancel() reopens the name list.
            lastAction = 3;
            // With a location source the target opens at once. Otherwise LocationWaitForm runs
            // first and returns through cancel() or dismiss().
            if (LandmarkManager.getInstance().hasLocationSource()){
                try {
                    new PlaceListScreen(1,0);
                } catch (Exception ex) {
					ex.printStackTrace();
                }
            } else {
                // Show location screen
                LocationWaitForm locationForm = new LocationWaitForm(categoryLabel, filterCode, 41, this);
                
                try {
                    // Show the screen
                    GlobalController.getInstance().showScreen(locationForm);
                } catch (Exception ex) {
					ex.printStackTrace();
                }
            }
            
        } else if(stringItem.getText().equals("All")) {
            // The priority carries the option index, so here it resolves to "All".
            categoryLabel = optionLabels[command.getPriority()];
            
            // Set before the location check, so cancel() from the wait screen opens the restaurant
            // results.
            lastAction = 1;
            
            // Restaurants - 3388
            filterCode = "111";
            
            if(LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    // Show results
                    GlobalController.getInstance().showScreen(new NearbyResultsForm("3388", "Restaurants", 0));
                } catch (Exception ex) {
					ex.printStackTrace();
                }
            } else {
                // Show location screen
                LocationWaitForm locationForm = new LocationWaitForm(categoryLabel, filterCode, 41, this);
                
                try {
                    // Show the screen
                    GlobalController.getInstance().showScreen(locationForm);
                } catch (Exception ex) {
					ex.printStackTrace();
                }
            }
        }
        else if(stringItem.getText().equals("Select Cuisine")) {
            // lastAction is left as it was, because the cuisine menu is not reached through the
            // location wait screen.
            try {
                // Show cuisine menu screen
                GlobalController.getInstance().showScreen(new CuisineMenuForm());
            } catch (Exception ex) {
				ex.printStackTrace();
            }
        }
        else if(stringItem.getText().equals("Reviewed Restaurants")) {
            // Unlike "All", this branch leaves categoryLabel and filterCode as they were when it
            // hands them to LocationWaitForm.
            lastAction = 4;
            
            if(LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    // Reviewed - 2926
                    GlobalController.getInstance().showScreen(new NearbyResultsForm("2926", "Reviewed Restaurants", 0));
                } catch (Exception ex) {
					ex.printStackTrace();
                }
            } else {
                // Show location screen
                LocationWaitForm locationForm = new LocationWaitForm(categoryLabel, filterCode, 41, this);
                
                try {
                    // Show the screen
                    GlobalController.getInstance().showScreen(locationForm);
                } catch (Exception ex) {
					ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Called by the location screens this form passes itself to. It opens the screen matching the
     * lastAction code.
     */
    public final void cancel() {
        // Show last enabled screen
        switch(lastAction) {
            case 1: {
                try {
                    // Show screen
                    GlobalController.getInstance().showScreen(new NearbyResultsForm("3388", "Restaurants", 0));
                } catch (Exception ex) {
					ex.printStackTrace();
                }
                break;
            }
            
            // Code 2 is set by the constructor, so it applies when no option has been chosen since
            // then.
            case 2: {
                try {
                    // Show this menu
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception ex) {
					ex.printStackTrace();
                }
                break;
            }
            
            case 3: {
                try {
                    // Show place list
                    new PlaceListScreen(1,0);
                } catch (Exception ex) {
					ex.printStackTrace();
                }
                break;
            }
            
            case 4: {
                try {
                    // Show reviewed restaurants
                    GlobalController.getInstance().showScreen(new NearbyResultsForm("2926", "Reviewed Restaurants", 0));
                } catch (Exception ex) {
					ex.printStackTrace();
                }
                break;
            }
        }
    }
    
    /**
     * Returns to this menu whatever lastAction holds.
     */
    public final void dismiss() {
        try {
            // Show this menu
            GlobalController.getInstance().showScreen(this);
        } catch (Exception ex) {
			ex.printStackTrace();
        }
    }
}
