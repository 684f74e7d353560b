/*
 * Shows a fixed list of amenity categories and turns a chosen category into a search, either
 * straight into a results screen or, when no location source is available, through a wait form.
 * Each category item carries its own Search command whose priority is the category index, and the
 * item handler uses that index to look up the parallel name and code arrays. The chosen name, code
 * and a state flag are kept in fields so that cancel() can later rebuild the matching screen. The
 * form-level handler covers changing location, returning to the menu and quitting.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

/**
 * The AmenitiesForm lists the available amenities such as cash points and taxi
 * ranks etc.
 */
public final class AmenitiesForm extends Form implements CommandListener,
        ItemCommandListener, Cancellable {

    /**
     * Field initializers run after super(null) but before the rest of the constructor body, so
     * both fonts are set by the time buildItems() uses them.
     */
    private Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private Font itemFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public StringItem heading;
    public StringItem[] items;
    public Command mainMenuCommand;
    public Command changeLocationCommand;
    public Command searchCommand;
    public String categoryNames[] = {"Taxis", "Cashpoints", "Banks",
        "Convenience Stores", "Cafes", "Fast Food", "Coffee Shops",
        "Chemists", "Petrol Stations"};
    /**
     * Paired by index with categoryNames, so both arrays must keep the same length and order; for
     * example index 1 pairs "Cashpoints" with 1867.
     */
    public int categoryCodes[] = {2520, 1867, 3351, 2455, 2522, 2604,
        2678, 340, 1280};
    /**
     * Set only by the Search item handler and read back by cancel() to rebuild the results screen.
     */
    public String selectedCode;
    public String selectedName;

    /**
     * Constructor, constructs the form, adds the items and commands.
     */
    public AmenitiesForm() {
        super(null);
        buildItems();
        append(heading);
        // A full-width spacer 10 pixels tall separates the heading from the list, and a 1-pixel
        // spacer follows every item.
        append(new Spacer(getWidth(), 10));
        for (int i = 0; i < items.length; i++) {
            append(items[i]);
            append(new Spacer(getWidth(), 1));
        }
        addCommand(mainMenuCommand);
        addCommand(changeLocationCommand);
        addCommand(new Command("Quit", Command.SCREEN, 3));
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
        // The -1 field initializer has already run by this point, so a newly built form is in the
        // category-list state.
        state = STATE_CAT_LIST;
    }
    public static final int STATE_RESULTS = 1;
    public static final int STATE_CAT_LIST = 2;
    private int state = -1;

    /**
     * Constructs the amenities form items.
     */
    private void buildItems() {
        heading = new StringItem(null, "Essentials");
        heading.setFont(titleFont);

        items = new StringItem[categoryNames.length];

        mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
        changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);

        for (int i = 0; i < categoryNames.length; i++) {
            StringItem item = new StringItem(null, categoryNames[i]);
            item.setFont(itemFont);
            // the priority holds the category index
            searchCommand = new Command("Search", Command.OK, i); // NOI18N
            // Each item gets a new Command whose priority is i. The handler reads the index from
            // the command it receives, not from this field, which after the loop refers to the
            // last item's command.
            item.addCommand(searchCommand);
            item.setItemCommandListener(this);
            items[i] = item;
        }
    }

    /**
     * Handles the form commands.
     * @param c
     * @param d
     */
    public final void commandAction(Command c, Displayable d) {
        // Commands are told apart by label text, so a label changed in the constructor or
        // buildItems must be changed here too; an unmatched label does nothing.
        if (c.getLabel().equals("Change Location")) { // NOI18N
            try {
                PlacesForm placesForm = new PlacesForm(null, null,
                        21, true, this);
                GlobalController.getInstance().showScreen(placesForm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c.getLabel().equals("Main Menu") || c.getLabel().equals("Back")) { // NOI18N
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
     * Handles the amenities form item command actions.
     * @param c
     * @param item
     */
    public final void commandAction(Command c, Item item) {
        if (c.getLabel().equals("Search")) { // NOI18N
            // The priority is the category index set in buildItems; for "Cashpoints" (priority 1)
            // this gives code "1867" and name "Cashpoints".
            selectedCode = String.valueOf(categoryCodes[c.getPriority()]);
            selectedName = categoryNames[c.getPriority()];
            // State is set before either screen is shown, so cancel() rebuilds the results for
            // this category.
            state = STATE_RESULTS;
            if (LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    GlobalController.getInstance().showScreen(new CinemaResultsScreen(selectedCode, selectedName, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The wait form receives the selected name and code plus this form, which
                // implements Cancellable.
                GpsWaitForm gpsWaitForm = new GpsWaitForm(selectedName, selectedCode,
                        22, this);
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
        // A state outside the two cases, such as the initial -1, matches no case and shows
        // nothing.
        switch (state) {
            case STATE_CAT_LIST:
                try {
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STATE_RESULTS:
                try {
                    // A fresh results screen is built from the stored code and name each time
                    // rather than reusing an earlier one.
                    GlobalController.getInstance().showScreen(new CinemaResultsScreen(selectedCode, selectedName, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Dismisses the form, and returns to the AmenitiesForm.
     */
    public final void dismiss() {
        // Re-shows this same instance, so the category list keeps its items and commands.
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
