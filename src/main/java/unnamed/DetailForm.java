/*
 * Builds an untitled form for one venue out of an array, and lets the user page to the venues on
 * either side through commands labelled with their names. The constructor calls showPlace once. A
 * reviewed venue with a review longer than one character gets the full layout: an image fetched on
 * a background thread, the offer, opening times, features, a shortened review with a Full Review
 * link, a menu link, a map, the address and the phone. Any other venue gets the address, the phone
 * and the map. Form commands and item commands reach the two commandAction overloads, which pick
 * the action by label text and switch screens through GlobalController.
 */
package unnamed;

import applogic.UiResources;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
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

public final class DetailForm extends Form implements CommandListener, ItemCommandListener {

    private Command backCommand;
    private Command quitCommand;
    private Command mainMenuCommand;
    /**
     * Stays -1 until the constructor stores the position within places that getNavLabels counts
     * from.
     */
    public int index = -1;
    /**
     * Set by showPlace only when the venue is non-null; the Call and Full Review handlers read it.
     */
    public Venue3 place = null;
    public Displayable returnScreen = null;
    /**
     * The same array is handed on to every neighbour form, so indexes stay valid as the user pages
     * through.
     */
    public Venue3[] places = null;

    /**
     * places must be non-null and placeIndex must lie within it, because the last step reads
     * places[placeIndex]; a null element is allowed and shows the no-data message.
     */
    public DetailForm(int placeIndex, Displayable returnScreen, Venue3[] places) {
        // No title is set, so showPlace appends the venue name as a large bold item instead.
        super(null);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        this.index = placeIndex;
        this.returnScreen = returnScreen;
        this.places = places;


        new Command("Cancel", Command.CANCEL, 1);
        backCommand = new Command("Back", Command.BACK, 2);
        new Command("Next", Command.OK, 0);
        mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
        quitCommand = new Command("Quit", Command.EXIT, 3);

        // Only form-level commands come here; link and phone items route their commands to the
        // Item overload through setItemCommandListener.
        setCommandListener(this);

        showPlace(places[placeIndex]);
    }

    /**
     * Matching is by label rather than by Command object, so the neighbour commands showPlace
     * creates on the fly are recognised. A neighbour label always begins with ">> " or "<< ", so
     * it can never equal one of the fixed labels checked first.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command.getLabel().equals("Back")) {
            try {
                // Neighbour forms are built with the same returnScreen, so Back skips every venue
                // paged through and goes straight to the screen that opened the first form.
                GlobalController.getInstance().showScreen(this.returnScreen);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().equals("Next")) {
            try {
                GlobalController.getInstance().showScreen(
                        new DetailForm(this.index + 1, returnScreen, places));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().equals("Main Menu")) {
            try {
                // Goes to the shared menu instance rather than retracing earlier screens.
                GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getApp().exitApplication();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (command.getLabel().length() >= 3) {
            // Neighbour commands are labelled ">> " or "<< " plus a venue name, and substring(3)
            // strips that prefix. Every venue whose name matches opens a form. The blank command
            // does nothing.
            for (int i = 0; i < places.length; i++) {
                if (places[i].getBusiness().getName().equals(command.getLabel().substring(3))) {
                    try {
                        GlobalController.getInstance().showScreen(
                                new DetailForm(i, returnScreen, places));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * With a null venue the form shows a message and the three fixed commands, and place stays
     * null.
     */
    private void showPlace(Venue3 place) {
        if (place == null) {
            deleteAll();
            append("No Data has been recieved.");
            this.addCommand(backCommand);
            this.addCommand(mainMenuCommand);
            this.addCommand(quitCommand);
            return;
        }
        // deleteAll removes items but not commands, which is why commands are added separately
        // below.
        deleteAll();
        this.place = place;

        addCommand(backCommand);
        addCommand(mainMenuCommand);
        addCommand(quitCommand);

        // At the first venue only the next label is set and at the last only the previous one, so
        // the null check skips the missing side.
        final String[] navLabels = getNavLabels();
        if (navLabels != null) {
            for (int i = 0; i < navLabels.length; i++) {
                final String label = navLabels[i];
                if (label != null) {
                    // The slot number becomes the priority, and lower values rank higher in lcdui,
                    // so next (0) is listed ahead of previous (1).
                    addCommand(new Command(label, Command.SCREEN, i));
                }
            }
        }

        final StringItem title = new StringItem(null, (place.getBusiness().getName()+"\n"), StringItem.PLAIN);
        title.setFont(UiResources.largeBoldFont);
        append(title);

        // An unreviewed venue with an empty phone number gets a command with a blank label, which
        // no branch in commandAction handles.
        if (!place.isReviewed()){
            if((place.getBusiness().getPhone()).length() < 1) addCommand(new Command("", Command.OK, 0));
        }

        // A reviewed venue whose review is a single character or empty also falls to the short
        // layout in the else branch.
        if (place.isReviewed() && (place.getBusiness().getReview().length()) > 1){
            if(!place.getImageUrl().equals("")) {
                final String url = place.getImageUrl();
                // The position is taken before anything else is appended, so the late image lands
                // straight after the title. For example, with only the title present size() is 1,
                // the image goes in at 1, and the items appended meanwhile shift down by one.
                final int position = this.size();

                // Loads the image in the background and inserts it at the current position
                new Thread(new Runnable() { public void run() {
                    // fetchImage blocks on the network, so it runs on a thread of its own rather
                    // than the UI thread.
                    try {
                        // fetchImage returns null rather than throwing, and the insert happens on
                        // this worker thread, not the UI thread.
                        final Image raster = fetchImage(url);
                        final ImageItem image = new ImageItem(null, raster, StringItem.LAYOUT_CENTER, "PLAIN");
                        insert(position, image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }}).start();

            }

            if (place.getSpecialOffer() != null && !place.getSpecialOffer().equals("")) {
                final StringItem summary = new StringItem(null, place.getSpecialOffer() + "\n",
                        StringItem.PLAIN);
                summary.setFont(UiResources.smallFont);
                summary.setLayout(Item.LAYOUT_NEWLINE_AFTER);
                append(summary);
                // Each optional text block is followed by a gap 10 pixels high and as wide as the
                // form.
                append(new Spacer(getWidth(), 10));
            }

            if ((place.getBusiness().getOpeningTimes() != null) && !(place.getBusiness().getOpeningTimes().equals(""))) {
                final StringItem description = new StringItem(null, (place.getBusiness().getOpeningTimes()+"\n"),
                        StringItem.PLAIN);
                description.setFont(UiResources.smallFont);
                description.setLayout(Item.LAYOUT_NEWLINE_AFTER);
                append(description);
                append(new Spacer(getWidth(), 10));
            }

            if (place.getFeatures() != null && !place.getFeatures().equals("")) {
                final StringItem notes = new StringItem(null, "Features: " + place.getFeatures(),
                        StringItem.PLAIN);
                notes.setFont(UiResources.smallFont);
                notes.setLayout(Item.LAYOUT_NEWLINE_AFTER);
                append(notes);
                append(new Spacer(getWidth(), 10));
            }
            if(place.isReviewed()){
                if((place.getBusiness().getReview().length() > 1)){
                    final String str = (place.getBusiness().getReview());
                    // The shortened text is a preview of up to 80 characters plus "..."; the full
                    // text is reached through the link below.
                    final StringItem note = new StringItem(null, truncate(str) + " ", StringItem.PLAIN);
                    note.setFont(UiResources.smallFont);
                    note.setLayout(Item.LAYOUT_NEWLINE_AFTER);
                    append(note);
                    append(new Spacer(getWidth(), 10));

                    // Insert new drill down.
                    final StringItem externalLink =
                            new StringItem(null, "Full Review\n", StringItem.PLAIN);
                    externalLink.setFont(UiResources.smallFont);
                    externalLink.setItemCommandListener(this);
                    // Selecting it reaches commandAction(Command, Item), which tells this link
                    // from View Menu by its trimmed text, so the text here and the check there
                    // must stay identical.
                    externalLink.addCommand(new Command("Select", Command.ITEM, 1));
                    externalLink.setLayout(Item.LAYOUT_NEWLINE_AFTER);

                    append(externalLink);
                    append(new Spacer(getWidth(), 10));
                }
            }
            // The link appears whenever a menu object exists, whatever it holds.
            if (place.getMenus() != null) {
                // Insert new drill down.
                final StringItem externalLink =
                        new StringItem(null, "View Menu\n", StringItem.PLAIN);
                externalLink.setFont(UiResources.smallFont);
                externalLink.setItemCommandListener(this);
                externalLink.addCommand(new Command("Select", Command.ITEM, 1));
                externalLink.setLayout(Item.LAYOUT_NEWLINE_AFTER);

                append(externalLink);
                append(new Spacer(getWidth(), 10));

            }

            // Altitude and both accuracies are fixed at 1; only the latitude and longitude come
            // from the venue.
            final QualifiedCoordinates point = new QualifiedCoordinates(
                    place.getBusiness().getLocation().getLatitude(),
                    place.getBusiness().getLocation().getLongitude(),
                    (float) 1, (float) 1, (float) 1);

            final QualifiedCoordinates[] temp = new QualifiedCoordinates[1];
            temp[0] = point;

            // The venue becomes a one-element array for MapController.open.
            final ResultsMapItem map = MapController.open(temp, 1);

            map.setLayout(Item.LAYOUT_CENTER);
            append(map);

            final StringItem locationBody = new StringItem(null,
                    place.getBusiness().getName() + "\n", StringItem.PLAIN);
            locationBody.setFont(UiResources.smallFont);
            locationBody.setLayout(Item.LAYOUT_NEWLINE_AFTER);
            append(locationBody);

            // Each address line becomes its own small item ending in a newline.
            final String[] addressStrings = UiResources.splitAddress(place.getBusiness().getLocation());

            for (int i = 0; i < addressStrings.length; i++) {
                final StringItem address = new StringItem(null, addressStrings[i] + "\n");
                address.setFont(UiResources.smallFont);
                append(address);
            }

            // The number doubles as the Call target: the Item handler prefixes it with "tel:" and
            // passes it to platformRequest.
            if(!place.getBusiness().getPhone().equals("")){
                final StringItem phone = new StringItem(null, place.getBusiness().getPhone() + "\n",
                        Item.HYPERLINK);
                phone.addCommand(new Command("Call", Command.ITEM, 2));
                phone.setFont(UiResources.smallBoldFont);
                phone.setItemCommandListener(this);
                append(phone);
            }
        }else {
            // The short layout puts the address and phone first and the map last, and shows no
            // offer, review or links.
            final String addressStrings[] = UiResources.splitAddress(place.getBusiness().getLocation());
            for (int i = 0; i < addressStrings.length; i++) {
                final StringItem address = new StringItem(null, addressStrings[i] + "\n");
                address.setFont(UiResources.smallFont);
                append(address);
            }

            try{  // A missing phone number does not stop the rest from being rendered
                if(!place.getBusiness().getPhone().equals("")){
                    final StringItem phone = new StringItem(null, place.getBusiness().getPhone() + "\n",
                            Item.HYPERLINK);
                    phone.addCommand(new Command("Call", Command.ITEM, 2));
                    phone.setItemCommandListener(this);
                    append(phone);
                }
            }catch (NullPointerException npe) {}

            QualifiedCoordinates point = new QualifiedCoordinates(
                    place.getBusiness().getLocation().getLatitude(),
                    place.getBusiness().getLocation().getLongitude(),
                    (float) 1, (float) 1, (float) 1);

            QualifiedCoordinates[] temp = new QualifiedCoordinates[1];
            temp[0] = point;

            final ResultsMapItem map = MapController.open(temp, 1);

            map.setLayout(Item.LAYOUT_CENTER);
            append(map);
        }
    }

    /**
     * For input over 80 characters, cuts at the last space within the first 80 (or at 80 with no
     * space there) and appends "..."; shorter input is returned as it is.
     */
    private static String truncate(String src){
        String ret = src;
        if(src.length() > 80){
            // For example, a 100-character review whose last space among the first 80 characters
            // is at 74 becomes those 74 characters plus "...", 77 in all.
            final String temp = src.substring(0, 80);

            final int space = temp.lastIndexOf(' ');
            final String revised = temp.substring(0,space < 0 ? 80 : space);

            ret = revised + "...";
        }
        return ret;
    }

    /**
     * Downloads the body over HTTP GET and decodes it as an image. A non-200 status, a missing
     * length, a stream that ends early or undecodable bytes all reach the empty catch, so the
     * caller gets null. The finally block closes the stream and connection either way.
     */
    public static Image fetchImage(String url) {
        Image image = null;
        HttpConnection conn = null;
        DataInputStream dais = null;

        try {
            conn = (HttpConnection) Connector.open(url);
            conn.setRequestMethod(HttpConnection.GET);
            conn.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            conn.setRequestProperty("Content-Language", "en-US");
            conn.setRequestProperty("Connection", "close");

            // Check the response
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP Response Code = " + responseCode);
            }

            // getLength gives -1 when the server sends no Content-Length, so such responses are
            // rejected here.
            int contentLength = (int) conn.getLength();
            if (contentLength <= 0) {
                throw new IOException("Content length is missing");
            }

            dais = conn.openDataInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int remaining = contentLength;
            while (remaining > 0) {
                // The min keeps reads from going past the declared length; for 2500 bytes the
                // reads are at most 1024, 1024 and 452.
                int n = dais.read(chunk, 0, Math.min(chunk.length, remaining));
                // A read of -1 before the declared length has arrived means the body was cut
                // short.
                if (n < 0) {
                    throw new EOFException();
                }
                out.write(chunk, 0, n);
                remaining -= n;
            }
            byte[] buf = out.toByteArray();
            // The whole body is buffered first, since createImage needs the complete byte array.
            image = Image.createImage(buf, 0, buf.length);
        } catch (Exception ioe) {
        } finally {
            try {
                if (dais != null) dais.close();
                if (conn != null) conn.close();
            } catch (IOException e) {
            }
        }

        return image;
    }

    /**
     * Returns two slots, [0] for the next venue and [1] for the previous one, either of which may
     * be null; returns null only when places is null.
     */
    private String[] getNavLabels() {
        final String[] navLabels = new String[2];
        final int index = this.index;

        if (places == null) {
            return null;
        } else {
            if (index + 1 < places.length) {
                navLabels[0] = ">> " + places[index + 1].getBusiness().getName();
            }
            if (index - 1 > -1) {
                navLabels[1] = "<< " + places[index - 1].getBusiness().getName();
            }
        }
        return navLabels;
    }

    /**
     * Handles the Call and Select commands attached to single items rather than to the form.
     */
    public void commandAction(Command command, Item item) {
        String label = command.getLabel();
        if(label.equals("Call")){
            try{
                // place is non-null here, because the items that carry these commands are added
                // only after showPlace has stored a venue.
                String url = "tel:" + place.getBusiness().getPhone();

                GlobalController.getInstance().getApp().platformRequest(url);

            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
        if (label.equals("Select")) {
            final StringItem selected = (StringItem) item;
            // trim strips the trailing newline the link text was created with, so it can be
            // compared with the bare words.
            final String val = selected.getText().trim();

            if (val.equals("Full Review")) {

                try {
                    // The review screen gets this form so it can return to it.
                    GlobalController.getInstance().showScreen(new ReviewScreen(this,place));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (val.equals("View Menu")) {

            }
        }
    }
}
