/*
 * Builds a cinema screen with a "Nearest Cinema" entry and a "Top Films" heading followed by a
 * placeholder line. It then starts a background fetch through ServiceTask, with this form
 * receiving the results. When onPlacesLoaded arrives, the placeholder is replaced with one
 * selectable item per cinema. Choosing Go or Details either opens the target at once or, without a
 * location source, shows a LocationWaitForm; pendingAction records which, so cancel() can finish
 * the action later. The loaded cinemaItems array is shared by the item handler and cancel(), which
 * index it through command priorities.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

import applogic.GlobalController;

/**
 * Cinema listing form. Delegates the fetch to ServiceTask.
 */
public final class CinemaListForm2 extends Form
        implements ErrorListener, Cancellable, CommandListener, ItemCommandListener, ResultsListener2 {

    /**
     * Item order matters to onPlacesLoaded: 0 is the heading, 1 a spacer, 2 Nearest Cinema, 3 a
     * spacer, 4 Top Films, 5 a spacer and 6 the placeholder line.
     */
    public CinemaListForm2() {
        super("Cinema");

        this.changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);
        this.addCommand(this.changeLocationCommand);
        this.addCommand(new Command("Main Menu", Command.SCREEN, 2));
        this.addCommand(new Command("Back", Command.BACK, 1));
        this.addCommand(new Command("Quit", Command.SCREEN, 3));

        StringItem moviesItem = new StringItem(null, "See a Movie");
        moviesItem.setFont(titleFont);


        this.append(moviesItem);
        this.append(new Spacer(this.getWidth(), 4));

        
        
        this.nearestItem = new StringItem(null, "Nearest Cinema");
        if (this.size() == 10) {
            this.nearestItem.setFont(smallFont);
        } else {
            this.nearestItem.setFont(smallFont);
        }

        this.append(this.nearestItem);
        this.nearestItem.setItemCommandListener(this);
        // The item handler recognises this command only by its label "Go".
        Command cmd = new Command("Go", Command.OK, 1);

        this.nearestItem.addCommand(cmd);

        this.append(new Spacer(this.getWidth(), 10));

        StringItem placesItem = new StringItem(null, "Top Films");
        placesItem.setFont(titleFont);


        this.append(placesItem);
        this.append(new Spacer(this.getWidth(), 4));


        // This placeholder lands at index 6, which onPlacesLoaded deletes by position.
        this.append("Getting Top Films.....");


        this.setCommandListener(this);
        
        // start fetch via service task
        this.loader = ServiceTask.startCinemaListFetch(new ZoomRange(), this);


    }

    /**
     * The alert stays for 5000 ms and the display then moves to the main menu canvas, not back to
     * this form. errorId is not used.
     */
    public void onError(int errorId, String errorMessage) {
        Alert alert = new Alert("Network Error");
        alert.setType(AlertType.ERROR);
        alert.setTimeout(5000);
        alert.setString(errorMessage);

        try {
            Display.getDisplay(GlobalController.getInstance().getMidlet()).setCurrent(alert, MainMenuCanvas.getCurrent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pair holds a display name as key and an id as value. delete(6) removes the placeholder,
     * so the items must still be in constructor order. An empty array just removes the
     * placeholder.
     */
    public void onPlacesLoaded(KeyValuePair[] items) {
        this.cinemaItems = items;
        this.delete(6);

        // display cinema listing here
        for (int i = 0; i < items.length; i++) {
            StringItem cinemaItem = new StringItem(null, items[i].getKey());


            cinemaItem.setFont(smallFont);
            // The priority is the cinema's index, so the third cinema's Details carries priority 2
            // and maps back to cinemaItems[2].
            Command cmd = new Command("Details", Command.OK, i);

            cinemaItem.addCommand(cmd);
            cinemaItem.setItemCommandListener(this);
            this.append(cinemaItem);

            System.out.println(items[i].getKey());
            this.append(new Spacer(this.getWidth(), 3));
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c.getLabel().equals("Main Menu") || c.getLabel().equals("Back")) {
            // The fetch started in the constructor is stopped before leaving. Quit and Change
            // Location do not stop it.
            this.loader.stop();

            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c.getLabel().equals("Change Location")) {
            // This form is passed so that PlacesForm can return through cancel() or dismiss().
            PlacesForm placesForm = new PlacesForm(null, null, 13, true, this);

            try {
                GlobalController.getInstance().showScreen(placesForm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c == List.SELECT_COMMAND) {
            List list = (List) d;
            int selectedRecord = list.getSelectedIndex();

            String id = cinemaItems[selectedRecord].getValue();
            String name = cinemaItems[selectedRecord].getKey();

            if (!LandmarkManager.getInstance().hasLocationSource()) {
                LocationWaitForm loadingForm = new LocationWaitForm(name, id, 12);


                try {
                    GlobalController.getInstance().showScreen(loadingForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void commandAction(Command c, Item item) {
        if (c.getLabel().equals("Go")) {
            // With a location source, a new ShowingsForm opens at once. Otherwise the wait form
            // opens and ACTION_SHOWINGS_GO is recorded, so cancel() opens the ShowingsForm later.
            if (LandmarkManager.getInstance().hasLocationSource()) {
                try {
                    GlobalController.getInstance().showScreen(new ShowingsForm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                LocationWaitForm loadingForm = new LocationWaitForm(null, null, 11, this);
                this.pendingAction = ACTION_SHOWINGS_GO;

                try {
                    GlobalController.getInstance().showScreen(loadingForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (c.getLabel().equals("Details")) {

            // The priority given in onPlacesLoaded is the cinema's index. The name and id are kept
            // in fields because cancel() rebuilds the FilmTimesForm from them.
            this.selectedCinemaName = this.cinemaItems[c.getPriority()].getKey();
            this.selectedCinemaId = this.cinemaItems[c.getPriority()].getValue();
            if (LandmarkManager.getInstance().hasLocationSource()) {
                FilmTimesForm placeForm = new FilmTimesForm(this.selectedCinemaName, this.selectedCinemaId, this.cinemaItems);
            } else {
                LocationWaitForm loadingForm = new LocationWaitForm(this.selectedCinemaName, this.selectedCinemaId, 12, this);
                this.pendingAction = ACTION_CINEMA_DETAILS;

                try {
                    GlobalController.getInstance().showScreen(loadingForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The initial pendingAction of -1 equals ACTION_REDISPLAY_HERE, so a cancel() before any Go or
     * Details shows this form again.
     */
    public void cancel() {


        switch (this.pendingAction) {
            case ACTION_CINEMA_DETAILS:
                FilmTimesForm placeForm = new FilmTimesForm(this.selectedCinemaName, this.selectedCinemaId, this.cinemaItems);

                break;
            case ACTION_SHOWINGS_GO:
                try {
                    GlobalController.getInstance().showScreen(new ShowingsForm());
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
            default:
                break;
        }
    }

    /**
     * Shows this form again no matter which action is pending.
     */
    public void dismiss() {
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private ServiceTask loader; // keep reference for stop()
        private KeyValuePair[] cinemaItems;
        private String selectedCinemaName;
        private String selectedCinemaId;
        /**
         * The fonts are created per instance, and titleFont is used only for the two headings.
         */
        private Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        private Command changeLocationCommand;
        private StringItem nearestItem = null;

        private int pendingAction = -1;

        /**
         * This constant shares the value -1 with the field's initial value, and that shared value
         * is what gives cancel() its default behaviour.
         */
        private static final int ACTION_REDISPLAY_HERE = -1;
        private static final int ACTION_CINEMA_DETAILS = 1;
        private static final int ACTION_SHOWINGS_GO = 2;
}
