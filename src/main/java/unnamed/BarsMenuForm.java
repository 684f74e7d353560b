/*
 * Shows a drinking menu of three text entries and routes each choice either straight to a results
 * or list screen or, when LandmarkManager reports no location source, to a LocationWaitForm that
 * is given this form as its Cancellable. The chosen action is stored in pendingAction so that
 * cancel() can later perform the same navigation, and categoryName and categoryCode hold the
 * values the wait form receives. Screen commands lead to the main menu canvas, a PlacesForm or
 * application exit. All navigation goes through GlobalController, and any exception it throws is
 * only printed.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

import applogic.GlobalController;
import applogic.UiResources;

/**
 * Drinking category menu.
 */
public final class BarsMenuForm extends Form
        implements Cancellable, CommandListener, ItemCommandListener {

    /**
     * Items are built before the appends because those appends read titleItem and menuItems.
     * menuLabels is already filled here, since field initializers run right after super(null). The
     * layout is the title, a 10-pixel spacer, then each entry followed by a 1-pixel spacer.
     */
    public BarsMenuForm() {
        super(null);
        buildItems();

        this.append(this.titleItem);
        this.append(new Spacer(this.getWidth(), 10));

        for (int i = 0; i < this.menuItems.length; i++) {
            this.append(this.menuItems[i]);
            this.append(new Spacer(this.getWidth(), 1));
        }

        this.addCommand(this.mainMenuCommand);
        this.addCommand(this.changeLocationCommand);
        // Quit and Back are not kept in fields. commandAction recognises every screen command by
        // its label, so these strings must match the comparisons there.
        this.addCommand(new Command("Quit", Command.SCREEN, 3));
        this.addCommand(new Command("Back", Command.BACK, 1));

        this.setCommandListener(this);
        // Starting with ACTION_REDISPLAY_HERE means a cancel() that comes before any selection
        // simply shows this form again.
        this.pendingAction = ACTION_REDISPLAY_HERE;
    }

    private void buildItems() {
        this.titleItem = new StringItem(null, "Drinking");
        this.titleItem.setFont(UiResources.largeBoldFont);

        this.menuItems = new StringItem[this.menuLabels.length];
        this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);

        this.changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);

        for (int i = 0; i < this.menuLabels.length; i++) {
            StringItem item = new StringItem(null, menuLabels[i]);
            item.setFont(UiResources.smallFont);
            // Each entry gets its own Select command whose priority equals the entry's index. The
            // item handler reads it back with getPriority() to index menuLabels, so "Reviewed
            // Bars" at index 2 carries priority 2. selectCommand ends up holding only the last
            // command created.
            this.selectCommand = new Command("Select", Command.OK, i);
            item.addCommand(this.selectCommand);
            item.setItemCommandListener(this);
            this.menuItems[i] = item;
        }
    }


    /**
     * Commands are matched by label, not by reference. Back and Main Menu both return to the
     * current main menu canvas, and a label with no match does nothing.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command.getLabel().equals("Change Location")) {
            try {
                // This form is passed as the last argument, so PlacesForm has a Cancellable to
                // return through.
                PlacesForm placesForm = new PlacesForm(null, null, 21, true, this);
                GlobalController.getInstance().showScreen(placesForm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (command.getLabel().equals("Main Menu") || command.getLabel().equals("Back")) {
            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (command.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The branch is chosen by the selected entry's text. Each branch sets pendingAction before it
     * may show the wait form, so cancel() can resume the same action afterwards.
     */
    public void commandAction(Command c, Item item) {
        StringItem listItem = (StringItem) item;
        if (listItem.getText().equals("List Bars & Pubs by Name")) {
            // This branch does not touch categoryName or categoryCode. The wait form therefore
            // gets whatever an earlier selection left there, or null if there was none.
            this.pendingAction = ACTION_LIST_ALL;
            if (LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    PlaceListScreen listScreen = new PlaceListScreen(2, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                LocationWaitForm loadingForm = new LocationWaitForm(this.categoryName, this.categoryCode, 41, this);

                try {
                    GlobalController.getInstance().showScreen(loadingForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (listItem.getText().equals("All Bars & Pubs")) {
            // The command's priority is the entry index, so for this entry menuLabels[0] yields
            // the same text as the entry itself.
            this.categoryName = this.menuLabels[c.getPriority()];
            this.pendingAction = ACTION_SEARCH_ALL;

            // The code is kept in a field because the wait form below reads it, and later "List"
            // or "Reviewed" selections reuse it.
            this.categoryCode = "111";
            if (LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    SearchResultsForm2 resultsForm = new SearchResultsForm2("" + 3389, "All Bars & Pubs",0);
                    GlobalController.getInstance().showScreen(resultsForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                LocationWaitForm loadingForm = new LocationWaitForm(this.categoryName, this.categoryCode, 41, this);

                try {
                    GlobalController.getInstance().showScreen(loadingForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (listItem.getText().equals("Reviewed Bars")) {
            this.categoryName = this.menuLabels[c.getPriority()];
            // categoryCode is not changed here. It keeps the value an earlier "All Bars & Pubs"
            // selection set, or null.
            this.pendingAction = ACTION_VIEW_REVIEWED;

            if (LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    SearchResultsForm2 resultsForm = new SearchResultsForm2("" + 3376, "Reviewed Bars",0);
                    GlobalController.getInstance().showScreen(resultsForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                LocationWaitForm loadingForm = new LocationWaitForm(this.categoryName, this.categoryCode, 41, this);

                try {
                    GlobalController.getInstance().showScreen(loadingForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * cancel() replays the action recorded in pendingAction. The search-all case passes the title
     * "Bars & Pubs" rather than "All Bars & Pubs".
     */
    public void cancel() {
        switch (this.pendingAction) {
            case ACTION_SEARCH_ALL:
                try {
                    SearchResultsForm2 resultsForm = new SearchResultsForm2("" + 3389, "Bars & Pubs", 0);
                    GlobalController.getInstance().showScreen(resultsForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ACTION_VIEW_REVIEWED:
                try {
                    SearchResultsForm2 resultsForm = new SearchResultsForm2("" + 3376, "Reviewed Bars", 0);
                    GlobalController.getInstance().showScreen(resultsForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ACTION_LIST_ALL:
                try {
                    PlaceListScreen listScreen = new PlaceListScreen(2, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ACTION_REDISPLAY_HERE:
                try {
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any pendingAction outside the four constants leaves the display unchanged.
            default:
                break;
        }
    }

    /**
     * Unlike cancel(), dismiss() always shows this form again, whatever pendingAction holds.
     */
    public void dismiss() {
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The action codes only need to be distinct. They are compared against pendingAction in
     * cancel().
     */
    private static final int ACTION_SEARCH_ALL = 1;
    private static final int ACTION_REDISPLAY_HERE = 2;
    private static final int ACTION_LIST_ALL = 3;
    private static final int ACTION_VIEW_REVIEWED = 4;

    private StringItem titleItem;
        private StringItem[] menuItems;
        private Command mainMenuCommand;

        private Command changeLocationCommand;
        private String[] menuLabels = {"All Bars & Pubs",
            "List Bars & Pubs by Name",
            "Reviewed Bars"};

        private Command selectCommand;

        // state used when returning from the location wait form
        private String categoryCode;
        private String categoryName;
        /**
         * The value -1 matches no action code, and the constructor replaces it with
         * ACTION_REDISPLAY_HERE.
         */
        private int pendingAction = -1;
}
