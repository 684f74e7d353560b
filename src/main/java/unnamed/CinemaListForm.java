/*
 * Searches for places of the given type around the location LandmarkManager reports and shows them
 * as a list of five per page, with a map of the results. The constructor starts a ServiceTask with
 * this form as its listener. onItemsReceived then replaces the waiting text with one item per
 * result plus the map, and onError replaces it with a message. Each result's Address command
 * toggles an address line beneath it, and that line's Details command opens ResultMapForm. Paging
 * builds a fresh form for the next or previous page rather than reloading this one.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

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

import applogic.GlobalController;
import applogic.UiResources;

final class CinemaListForm extends Form
        implements ErrorListener, ItemsListener, Runnable, CommandListener,
        ItemCommandListener {

    /**
     * Set by onItemsReceived and null until then. It is indexed by the priority of the Address and
     * Details commands.
     */
    private ParsedResponse[] results = null;
    private Command backCommand;
    private Command cancelCommand;
    private QualifiedCoordinates location = null;
    private ServiceTask request = null;
    /**
     * One flag per result. A flag is true while that result's inserted spacer and address line sit
     * below it, and commandAction(Command, Item) flips it.
     */
    private boolean[] addressShown = null;
    private Font headerFont = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_BOLD, Font.SIZE_LARGE);
    private Font listFont = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Result items in result order, kept so findItemPosition can find them by identity after other
     * items have shifted.
     */
    private StringItem[] resultItems;
    private String searchTerm;
    private String radius;
    private String[] addresses;
    /**
     * Zero-based page number. onItemsReceived offers Previous only above 0 and Next only below 10.
     */
    private int page = -1;
    private Command nextCommand;
    private Command previousCommand;
    private String imageUrl = "";
    /**
     * Form position just after the header and its spacer, recorded in onItemsReceived. run inserts
     * its images there, above the first result.
     */
    private int firstResultIndex;
    private Command mainMenuCommand;
    private Command quitCommand;

    /**
     * radius must parse as a decimal int, or Integer.valueOf throws NumberFormatException out of
     * the constructor. type is both shown to the user and kept as the search term.
     */
    public CinemaListForm(final String radius, final String type,
            final int page) {
        super(null);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        setCommandListener(this);

        this.page = page;
        this.searchTerm = type;
        this.radius = radius;
        this.backCommand = new Command("Back", Command.BACK, 1);
        this.cancelCommand = new Command("Cancel", Command.OK, 1);
        this.nextCommand = new Command(">> Next 5", Command.SCREEN, 2);
        this.previousCommand = new Command("<< Previous 5", Command.SCREEN, 3);
        this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
        this.quitCommand = new Command("Quit", Command.EXIT, 5);
        // Only Cancel is offered while the search runs. onItemsReceived and onError swap it for
        // Back.
        addCommand(this.cancelCommand);
        this.location = LandmarkManager.getInstance().getCoordinates();
        append("Searching for " + type + " near "
                + LandmarkManager.getInstance().getCurrentSource());
        // Without coordinates no request starts, so request stays null and the form keeps Cancel
        // and the message.
        if (this.location != null) {
            final int searchRadius = Integer.valueOf(radius).intValue();
            // The request is sent with page * 5 + 1 and 5, in step with the five-a-page commands:
            // page 0 passes 1 and page 2 passes 11. This form receives the items or the error.
            this.request = ServiceTask.startMerchantSearch(
                    new MapRequest(searchRadius, this.location.getLatitude(),
                            this.location.getLongitude(), page * 5 + 1, 5), this);
        } else {
            append("No Location Information.");
        }
    }

    /**
     * Commands are matched by label, except Previous, which is matched by identity. A label with
     * no branch does nothing.
     */
    public final void commandAction(final Command c, final Displayable d) {
        if (c.getLabel().equals("Cancel")) {
            // Cancel can arrive before any response, so the running request is stopped before
            // leaving. Back is only added after a response or error, so it just navigates.
            if (this.request != null) {
                this.request.stop();
            }
            try {
                GlobalController.getInstance()
                        .showScreen(new SearchMenuScreen());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c.getLabel().equals("Back")) {
            try {
                GlobalController.getInstance()
                        .showScreen(new SearchMenuScreen());
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        } else if (c.getLabel().equals("Change Location")) {
            final PlacesForm temp = new PlacesForm(this.radius, this.searchTerm,
                    22, true);
            try {
                GlobalController.getInstance().showScreen(temp);
            } catch (Exception e8) {
                e8.printStackTrace();
            }
        } else if (c.getLabel().equals(">> Next 5")) {
            try {
                // Paging builds a new form with page plus or minus one. That form starts its own
                // search and this one is left behind.
                final CinemaListForm myTemp = new CinemaListForm(this.radius,
                        this.searchTerm, this.page + 1);
                GlobalController.getInstance().showScreen(myTemp);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else if (c.equals(this.previousCommand)) {
            try {
                final CinemaListForm myTemp2 = new CinemaListForm(this.radius,
                        this.searchTerm, this.page - 1);
                GlobalController.getInstance().showScreen(myTemp2);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } else if (c.getLabel().equals("Main Menu")) {
            try {
                GlobalController.getInstance()
                        .showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception e7) {
                e7.printStackTrace();
            }
        } else if (c.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Address and Details commands carry the result's index as their priority, so one listener
     * serves every row.
     */
    public final void commandAction(Command c, Item item) {
        if (c.getLabel().equals("Address")) {
            final int i = c.getPriority();

            // Showing the address inserts a zero-height Spacer right after the result item and the
            // address after it. For example, a result at position 4 gets the spacer at 5 and the
            // address at 6, ahead of the result's own 5-pixel spacer, which moves to 7.
            if (!this.addressShown[i]) {
                final String address = UiResources.formatAddress(
                        this.results[c.getPriority()].getParser()
                                .getLocation());
                StringItem addressItem = new StringItem(null, address);

                addressItem.setFont(this.listFont);
                addressItem.setItemCommandListener(this);
                // The Details command reuses the result index as its priority, so the Details
                // branch below can pass it to ResultMapForm.
                addressItem.addCommand(
                        new Command("Details", Command.ITEM, c.getPriority()));
                addressItem.setFont(this.listFont);
                insert(findItemPosition(i), new Spacer(getWidth(), 0));
                insert(findItemPosition(i) + 1, addressItem);
                this.addressShown[i] = true;
            } else {
                // Hiding deletes at the same position twice. The first delete removes the inserted
                // spacer, which moves the address line into that slot for the second delete.
                delete(findItemPosition(i));
                delete(findItemPosition(i));
                this.addressShown[i] = false;
            }
        } else if (c.getLabel().equals("Details")) {
            int i = c.getPriority();
            try {
                GlobalController.getInstance().showScreen(
                        new ResultMapForm(i, this, this.results));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the position just after the given result item, or -1 if the item is not in the form.
     * It scans rather than computes, because the images inserted by run and any address lines
     * shift positions.
     */
    private int findItemPosition(final int index) {
        for (int i = 0; i < size(); i++) {
            if (get(i).equals(this.resultItems[index])) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Every error code is handled the same way: the content is replaced and Cancel gives way to
     * Back, since nothing is pending.
     */
    public final void onError(final int code, final String messageText) {
        deleteAll();
        setTitle("Data Error");
        removeCommand(this.cancelCommand);
        addCommand(this.backCommand);
        append(
                "An error has occured getting a response from our server, please check "
                + "settings and try again.");
    }

    /**
     * The arrays are sized to the result count so that indices taken from command priorities line
     * up with results.
     */
    public final void onItemsReceived(final ParsedResponse[] r) {
        this.results = r;
        this.addressShown = new boolean[this.results.length];
        this.resultItems = new StringItem[this.results.length];
        this.addresses = new String[this.results.length];
        removeCommand(this.cancelCommand);
        addCommand(this.backCommand);
        addCommand(this.mainMenuCommand);
        addCommand(this.quitCommand);
        if (this.page > 0) {
            addCommand(this.previousCommand);
        }
        // Next is offered on pages 0 to 9, so paging forward stops at page 10. Previous appears
        // only from page 1.
        if (this.page < 10) {
            addCommand(this.nextCommand);
        }
        // deleteAll clears the searching text before the list is built.
        deleteAll();
        StringItem header = new StringItem(null, this.searchTerm + " near "
                + LandmarkManager.getInstance().getCurrentSource());

        header.setFont(this.headerFont);
        append(header);
        append(new Spacer(getWidth(), 3));
        // The header and its spacer sit at 0 and 1, so this is 2.
        this.firstResultIndex = size();

        for (int i = 0; i < this.results.length; i++) {
            String url = this.results[i].getUrl();
            String href;

            // A result without a URL shows just "[n] name". With a URL it shows "[n] name (url)".
            if (url == null) {
                href = "";
            } else {
                href = " (" + url + ")";
            }

            StringItem nextItem = new StringItem(null, "[" + (i + 1) + "] "
                    + this.results[i].getParser().getName() + href);

            nextItem.setItemCommandListener(this);
            nextItem.addCommand(new Command("Address", Command.ITEM, i));
            nextItem.setFont(UiResources.smallBoldFont);
            append(nextItem);
            append(new Spacer(getWidth(), 5));
            this.addressShown[i] = false;
            this.resultItems[i] = nextItem;
            this.addresses[i] = this.results[i].getParser()
                    .getLocation().getStreet();
        }

        // One coordinate per result for the map. The loop index is also passed as the altitude and
        // as both accuracy values.
        QualifiedCoordinates[] coords = new QualifiedCoordinates[this.results
                .length];

        for (int cord = 0; cord < this.results.length; cord++) {
            coords[cord] = new QualifiedCoordinates(
                    this.results[cord].getParser().getLocation()
                            .getLatitude(),
                    this.results[cord].getParser().getLocation()
                            .getLongitude(), cord, cord, cord);
        }

        // The map is appended after all results and their spacers, at the end of the form.
        ResultsMapItem map = MapController.open(coords, 2);

        map.setLayout(Item.LAYOUT_CENTER);
        append(map);
    }

    /**
     * Returns null on any failure. If Connector.open fails, hc stays null and the first call on it
     * throws; the following catch swallows that, just as it swallows HTTP errors and a missing
     * length.
     */
    private static Image fetchImage(final String url) {
        Image result = null;
        HttpConnection hc = null;

        try {
            hc = (HttpConnection) Connector.open(url);
        } catch (Exception e) {
        }

        DataInputStream in = null;
        try {
            hc.setRequestMethod("GET");
            hc.setRequestProperty("User-Agent",
                    "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            hc.setRequestProperty("Content-Language", "en-US");
            hc.setRequestProperty("Connection", "close");

            int rc = hc.getResponseCode();

            // Only status 200 is accepted, and a positive Content-Length is required because the
            // body is read into a buffer of exactly that size.
            if (rc != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP Response Code = " + rc);
            }

            int imgLenght = (int) hc.getLength();

            if (imgLenght <= 0) {
                throw new IOException("Content length is missing");
            }
            in = hc.openDataInputStream();
            byte[] buf = new byte[imgLenght];

            in.readFully(buf);
            result = Image.createImage(buf, 0, buf.length);
        } catch (Exception e) {
        } finally {
            // Both the stream and the connection are closed whether or not decoding worked, and
            // close errors are ignored.
            try {
                if (in != null) in.close();
                if (hc != null) hc.close();
            } catch (IOException e) {
            }
        }

        return result;
    }

    /**
     * Inserts the fetched image at firstResultIndex, the bundled map image at +1 and a spacer at
     * +2, so they sit in that order between the header and the first result. Any exception, such
     * as a missing resource, is printed and leaves the items already inserted in place.
     */
    public final void run() {
        try {
            Image image = fetchImage(this.imageUrl);
            ImageItem imgIt = new ImageItem(null, image, ImageItem.LAYOUT_CENTER,
                    "PLAIN");

            insert(this.firstResultIndex, imgIt);
            Image myMapImage = Image.createImage("/img/multimap.gif");
            ImageItem myMap = new ImageItem("", myMapImage,
                    ImageItem.LAYOUT_CENTER, "PLAIN");

            insert(this.firstResultIndex + 1, myMap);
            insert(this.firstResultIndex + 2, new Spacer(getWidth(), 5));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
