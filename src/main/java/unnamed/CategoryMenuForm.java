/*
 * Shows a menu of three event categories (Clubs, Gigs, Comedy) under a bold heading and starts a
 * nearby search for the chosen one. Each category item carries its own Search command whose
 * priority is the category's index, so commandAction(Command, Item) maps the press back to the
 * parallel name and id arrays. A search goes straight to SearchResultsForm when LandmarkManager
 * has a location source, otherwise through LocationWaitForm. pendingAction records the last
 * hand-off so cancel() knows whether to reopen this menu or the results. Screen commands are
 * matched by label text.
 */
package unnamed;

import applogic.GlobalController;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public final class CategoryMenuForm extends Form implements Cancellable, CommandListener, ItemCommandListener {

    public CategoryMenuForm() {
        super(null);
        // Must run before the appends below, since headerItem, categoryItems and the commands stay
        // null until it assigns them; the fonts and name arrays it reads are field initializers,
        // already set when the constructor body starts.
        buildItems();
        append(headerItem);
        // Lays out the heading, a 10-pixel gap, then each category followed by a 1-pixel spacer.
        append(new Spacer(getWidth(), 10));
        for (int i = 0; i < categoryItems.length; i++) {
            append(categoryItems[i]);
            append(new Spacer(getWidth(), 1));
        }
        addCommand(mainMenuCommand);
        addCommand(new Command("Quit", Command.SCREEN, 3));
        addCommand(new Command("Back", Command.BACK, 1));
        addCommand(changeLocationCommand);
        setCommandListener(this);
    }

    private void buildItems() {
        headerItem = new StringItem(null, "Clubs and Gigs");
        headerItem.setFont(titleFont);
        categoryItems = new StringItem[categoryNames.length];
        mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
        changeLocationCommand = new Command("Change Location", Command.SCREEN, 2);
        
        for (int i = 0; i < categoryNames.length; i++) {
            StringItem item = new StringItem(null, categoryNames[i]);
            item.setFont(itemFont);

            // The priority holds the index i, which the item handler uses to read both
            // categoryNames and categoryIds; for example Gigs gets priority 1 and so id 3347.
            // searchCommand is overwritten on each pass and ends holding the last item's command.
            searchCommand = new Command("Search", Command.OK, i);
            item.addCommand(searchCommand);
            item.setItemCommandListener(this);

            categoryItems[i] = item;
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command.getLabel().equals("Change Location")) {
            // 2 makes cancel() reopen this menu if the location picker is cancelled.
            pendingAction = 2;

            PlacesForm v = new PlacesForm(null, null, 32, true, this);

            try {
                GlobalController.getInstance().showScreen(v);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (command.getLabel().equals("Main Menu") || command.getLabel().equals("Back")) {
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
        if (command.getLabel().equals("Search")) {
            // The priority is the category index set in buildItems, so categoryIds must have an
            // entry for every name.
            selectedId = String.valueOf(categoryIds[command.getPriority()]);
            selectedName = categoryNames[command.getPriority()];
            pendingAction = 3;
            // Without a location source the wait form collects one first; pendingAction 3 lets
            // cancel() still show results for the same category.
            if (LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    GlobalController.getInstance().showScreen(new SearchResultsForm(selectedId, selectedName, 0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                LocationWaitForm waitForm = new LocationWaitForm(selectedName, selectedId, 31, this);

                try {
                    GlobalController.getInstance().showScreen(waitForm);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public final void cancel() {
        // pendingAction starts at -1, so a cancel before any hand-off takes the default branch and
        // reopens this menu, as case 2 does.
        switch (pendingAction) {
            case 2:
                try {
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 3:
                try {
                    GlobalController.getInstance().showScreen(new SearchResultsForm(selectedId, selectedName, 0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                try {
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

    public final void dismiss() {
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private Font itemFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private StringItem headerItem;
    private StringItem[] categoryItems;
    private Command mainMenuCommand;
    private Command changeLocationCommand;
    private Command searchCommand;
    private String[] categoryNames = {
        "Clubs",
        "Gigs",
        "Comedy"
    };
    private int[] categoryIds = {
        3349,
        3347,
        2784
    };
    private String selectedId;
    private String selectedName;
    private int pendingAction = -1;
}
