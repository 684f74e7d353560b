/*
 * Presents four restaurant options and routes each one to a results, cuisine or by-name screen,
 * going to a wait form first when no location source is available. The item handler tells the
 * options apart by the item's displayed text and records a state for the chosen option. For the
 * "All" option it also keeps the option name and a cuisine code in fields. cancel() reads the
 * recorded state to rebuild the matching screen, dismiss() re-shows this form, and the form-level
 * handler covers changing location, returning to the menu and quitting.
 */
package unnamed;

import applogic.UiResources;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

/**
 * The EatingForm lists the restaurant options.
 */
public final class EatingForm extends Form implements CommandListener,
        ItemCommandListener, Cancellable{

    public StringItem heading;
    public StringItem[] optionItems;
    public Command mainMenuCommand;
    public Command changeLocationCommand;
    public Command selectCommand;
    /**
     * The item handler compares item text with these literal strings, so an entry changed here
     * without changing the matching equals() test leaves that option doing nothing.
     */
    public String options[] = {"All", "Select Cuisine", "List Restaurants by Name",
           "Reviewed Restaurants"};
    /**
     * Set to "111" only by the "All" option, so it stays null until then; it is passed to the wait
     * form in all three location-dependent branches.
     */
    public String cuisineCode;
    /**
     * Set only by the "All" option, from the command priority.
     */
    public String selectedOption;

    /**
     * Constructs an <code>EatingForm</code>
     */
    public EatingForm() {
        // super(null) leaves the form without a title; the "Eating" heading item sits at the top
        // instead.
        super(null);
        buildItems();
        append(heading);
        append(new Spacer(getWidth(), 10));
        for (int i = 0; i < optionItems.length; i++){
            append(optionItems[i]);
            append(new Spacer(getWidth(), 1));
        }
        addCommand(mainMenuCommand);
        addCommand(changeLocationCommand);
        addCommand(new Command("Quit", Command.SCREEN, 3));
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
        // Overrides the -1 field initializer, which has already run, so a new form starts in the
        // list state.
        state = STATE_LIST;
    }

    public static final int STATE_RESULTS = 1;
    public static final int STATE_LIST = 2;
    public static final int STATE_LISTNAME = 3;
    public static final int STATE_REVIEWED = 4;

    /**
     * Selects which screen cancel() rebuilds. The "Select Cuisine" option does not change it.
     */
    private int state = -1;

    /**
     * Constructs the eating form items.
     */
    private void buildItems() {
        heading = new StringItem(null, "Eating");
        heading.setFont(UiResources.largeBoldFont);

        // Sized from options, so each option gets exactly one item, in the same order.
        optionItems = new StringItem[options.length];

        mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
        changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);

        for (int i = 0; i < options.length; i++) {
            StringItem item = new StringItem(null, options[i]);
            item.setFont(UiResources.smallFont);
            // the priority holds the option index
            selectCommand = new Command("Select", Command.OK, i); // NOI18N
            // Each item gets its own Select command whose priority is i. Only the "All" branch
            // reads that priority, where priority 0 gives "All".
            item.addCommand(selectCommand);
            item.setItemCommandListener(this);
            optionItems[i] = item;

        }
    }

    /**
     * Handles the form commands.
     * @param c
     * @param d
     */
    public final void commandAction(Command c, Displayable d) {
        // Commands are recognised by label, so these strings must match the labels given in the
        // constructor and buildItems.
        if (c.getLabel().equals("Change Location")) { // NOI18N
            try {
                PlacesForm placesForm = new PlacesForm(null, null,
                        21, true, this);
                GlobalController.getInstance().showScreen(placesForm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c.getLabel().equals("Main Menu") || c.getLabel().equals("Back")) { // NOI18N
            // Back and Main Menu both return to the menu canvas.
            try {
                GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c.getLabel().equals("Quit")) { // NOI18N
            try {
                GlobalController.getInstance().getApp().exitApplication();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the eating form item command actions.
     * @param c
     * @param item
     */
    public final void commandAction(Command c, Item item) {
        GpsWaitForm gpsWaitForm;
        // The cast holds because buildItems registers this listener only on StringItems.
        if (((StringItem) item).getText().equals("List Restaurants by Name")) { // NOI18N
            state = STATE_LISTNAME;
            if(LandmarkManager.getInstance().hasLocationSource()){
                try {
                    // The screen is constructed with (1, 0) but, unlike the other branches, is not
                    // passed to showScreen here.
                    new ListByNameScreen(1, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                gpsWaitForm = new GpsWaitForm(this.selectedOption, cuisineCode,
                        41, this);
                try {
                    GlobalController.getInstance().showScreen(gpsWaitForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (((StringItem) item).getText().equals("All")) { // NOI18N
            // For the "All" item the priority is 0, so selectedOption becomes "All".
            selectedOption = options[c.getPriority()];
            state = STATE_RESULTS;
            this.cuisineCode = "111";
            if (LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    // The "All" results use type code "3388" and the title "Restaurants". cancel()
                    // repeats these literals for STATE_RESULTS, so both places must change
                    // together.
                    GlobalController.getInstance().showScreen(new LocationResultsForm(String.valueOf(3388), "Restaurants", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                gpsWaitForm = new GpsWaitForm(this.selectedOption, cuisineCode,
                        41, this);
                try {
                    GlobalController.getInstance().showScreen(gpsWaitForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (((StringItem) item).getText().equals("Select Cuisine")) { // NOI18N
            // No state is recorded here, so cancel() still follows the option chosen before.
            try {
                GlobalController.getInstance().showScreen(new RestaurantCategoryForm());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (((StringItem) item).getText().equals("Reviewed Restaurants")) { // NOI18N
            state = STATE_REVIEWED;
            if(LandmarkManager.getInstance().hasLocationSource()){
                try {
                    // The same code "2926" and name are repeated in cancel() for STATE_REVIEWED.
                    String typeCode = String.valueOf(2926);
                    String name = "Reviewed Restaurants";
                    GlobalController.getInstance().showScreen(new LocationResultsForm(typeCode, name, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // Uses the same constructor arguments as the other two wait-form branches.
                gpsWaitForm = new GpsWaitForm(this.selectedOption, cuisineCode,
                        41, this);
                try {
                    GlobalController.getInstance().showScreen(gpsWaitForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns to the screen matching the current state.
     */
    public final void cancel() {
        // Each case builds a new screen rather than reusing the one shown before. A state of -1,
        // or any value outside the four constants, shows nothing.
        switch (state) {
            case STATE_RESULTS:
                try {
                    GlobalController.getInstance().showScreen(new LocationResultsForm(String.valueOf(3388), "Restaurants", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STATE_LIST:
                try {
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STATE_LISTNAME:
                try {
                    // As in the item handler, ListByNameScreen is only constructed here, with the
                    // same (1, 0) arguments.
                    new ListByNameScreen(1, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STATE_REVIEWED:
                try {
                    GlobalController.getInstance().showScreen(new LocationResultsForm(String.valueOf(2926), "Reviewed Restaurants", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Dismisses the form, and returns to the EatingForm.
     */
    public final void dismiss() {
        // Re-shows this instance, keeping its items and the recorded state.
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}// end of class EatingForm
