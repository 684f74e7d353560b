/*
 * Shows one film's details and where it is screening, fetched by a showtimes search from the
 * current landmark's coordinates. The constructor starts a ServiceTask with this form as listener
 * and puts the form on screen itself. onHandle then stores the Film and calls buildDisplay, while
 * onError with code -2 lists other favourite places whose Select command re-runs the search from
 * that place. When an array of showings is passed in, the header adds the matching showing's
 * venue, times and price, and next/previous commands build a new form for a neighbouring showing.
 * Images go through ResourceCache before the network.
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

public final class FilmDetailsForm
        extends Form
        implements HandlerListener, ErrorListener, CommandListener, ItemCommandListener {
    /**
     * The current search. It is replaced when a favourite place is selected and stopped by Cancel.
     */
    private ServiceTask request;
    private Command cancelCommand;
    private Command backCommand;
    /**
     * Null until onHandle runs, and buildDisplay throws without it.
     */
    private Film film;
    private String filmTitle;
    /**
     * Holds the event argument. findShowingIndex matches it against each showing's id, and it is
     * resent with the title on a new search.
     */
    private String region;
    private QualifiedCoordinates location;
    /**
     * May be null. In that case the header omits venue, times and price, and no next/previous
     * commands are added.
     */
    private AppRequest[] showings = null;
    private Venue2[] screenings = null;
    /**
     * While true, markVisited is called on the search venue and buildDisplay shows the review
     * without the In Full link.
     */
    private boolean reviewTruncated;
    /**
     * Picks Back's destination: 1 for ShowingsForm, 2 for CinemaListForm2. Any other value leaves
     * Back doing nothing.
     */
    private int backTarget = -1;
    private Command mainMenuCommand;
    private Command quitCommand;

    /**
     * The form shows itself at the end of the constructor, so callers only need to construct it.
     * It is shown even with no location, carrying the message.
     */
    public FilmDetailsForm(final String film,
                           final String event,
                           final boolean isTruncated,
                           final AppRequest[] showings,
                           final int pos) {
        super(null);
        this.reviewTruncated = true;
        this.backTarget = 1;
        this.filmTitle = film;
        this.region = event;
        this.showings = showings;
        // This placeholder stays until buildDisplay or onError code -2 clears the form with
        // deleteAll.
        append("Getting information for " + film + ".....");
        this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
        this.backCommand = new Command("Back", Command.BACK, 1);
        final Command placesCommand = new Command("Places", Command.OK, 1);
        this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
        this.quitCommand = new Command("Quit", Command.EXIT, 5);
        this.addCommand(this.cancelCommand);
        setCommandListener(this);
        this.location = LandmarkManager.getInstance().getCoordinates();
        // Without coordinates no search starts, request stays null and only Cancel is offered.
        if (this.location == null) {
            append("Cannot currently Locate...");
        } else {
            try {
                final Venue v = new Venue(this.location.getLatitude(),
                                          this.location.getLongitude(),
                                          1,
                                          5,
                                          film,
                                          event);
                if (this.reviewTruncated) {
                    v.markVisited();
                }
                this.request = ServiceTask.startShowtimesSearch(v, this);
            } catch (Exception e) {
                deleteAll();
                e.printStackTrace();
                append("Please try searching again.");
            }
        }
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code -2 is handled. Any other code leaves the form as it is, placeholder and Cancel
     * included.
     */
    public final synchronized void onError(final int code,
                                                 final String messageText) {
        switch (code) {
            case -2:
                deleteAll();
                String location = LandmarkManager.getInstance().getCurrentSource();
                // The source name GPS is reworded for the message, and named places appear as they
                // are.
                if (location.equals("GPS")) {
                    location = "my current position (GPS)";
                }
                append("No Cinemas within 80km of " + location +
                       "  are showing " + this.filmTitle +
                       ". Please select a different film, or choose an alternative place to search.");
                append(new Spacer(getWidth(), 2));
                final String[] names = LandmarkManager.getInstance()
                        .getLandmarkNames();
                append(new StringItem("Favourite Places: ", null));
                append(new Spacer(getWidth(), 2));
                // Each favourite place other than the current source becomes an item with a Select
                // command. Its text is the place name, which the Select branch passes to
                // setCurrentSource.
                for (int i = 0; i < names.length; i++) {
                    if (!names[i].equals(LandmarkManager.getInstance()
                            .getCurrentSource())) {
                        final StringItem favPlaceItem = new StringItem(null,
                                                                       null,
                                                                       1);
                        favPlaceItem.setItemCommandListener(this);
                        favPlaceItem.setText(names[i]);
                        favPlaceItem.addCommand(new Command("Select",
                                                            Command.OK,
                                                            1));
                        append(favPlaceItem);
                        append(new Spacer(getWidth(), 2));
                    }
                }
                removeCommand(this.cancelCommand);
                addCommand(this.backCommand);
                break;
            default:
                break;
        }
    }

    /**
     * Cancel is swapped for Back, Quit and Main Menu before the display is built. A failure in
     * buildDisplay is only printed and leaves these commands in place.
     */
    public final void onHandle(final Film f) {
        removeCommand(this.cancelCommand);
        addCommand(this.backCommand);
        addCommand(this.quitCommand);
        addCommand(this.mainMenuCommand);
        this.film = f;
        try {
            buildDisplay(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Commands are matched by label. The fixed labels are checked first, and any other label of
     * three or more characters is treated as a neighbouring showing.
     */
    public final void commandAction(final Command com, final Displayable dis) {
        if (com.getLabel().equals("Back")) {
            switch (this.backTarget) {
                case 1:
                    try {
                        GlobalController.getInstance()
                                .showScreen(new ShowingsForm());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        GlobalController.getInstance()
                                .showScreen(new CinemaListForm2());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
            }
        } else if (com.getLabel().equals("Cancel")) {
            // Cancel may come while the search is running, so the search is stopped before
            // leaving.
            if (this.request != null) {
                this.request.stop();
            }
            try {
                GlobalController.getInstance().showScreen(new CinemaListForm2());
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else if (com.getLabel().equals("Places")) {
            try {
                GlobalController.getInstance()
                        .showScreen(new PlacesForm(null, null, 1, true));
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } else if (com.getLabel().equals("Main Menu")) {
            try {
                GlobalController.getInstance()
                        .showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } else if (com.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        } else if (com.getLabel().length() >= 3) {
            // Remaining labels come from getEndShowings as ">> " or "<< " plus a handset id.
            // substring(3) strips that three-character prefix, e.g. ">> ABC" gives "ABC". The
            // blank command does nothing.
            for (int i = 0; i < this.showings.length; i++) {
                // Every showing whose name matches builds a new form for that showing, and each
                // new form shows itself. Passing showings along lets the next form step onward.
                if (this.showings[i].getShowName()
                        .equals(com.getLabel().substring(3))) {
                    try {
                        new FilmDetailsForm(this.showings[i].getShowName(),
                                            this.showings[i].getShowId(),
                                            true,
                                            this.showings,
                                            1);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
            try {
                // The command is then also passed to GlobalController, whether or not a showing
                // matched.
                GlobalController.getInstance().commandAction(com, dis);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * In Full rebuilds with forceFullText true, which skips adding navigation commands and shows
     * the review as plain text.
     */
    public final void commandAction(final Command com, final Item item) {
        if (com.getLabel().equals("In Full")) {
            try {
                buildDisplay(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (com.getLabel().equals("Go")) {
            try {
                // The priority of "Go" is the screening's index in film.getShowings(), as set in
                // buildDisplay.
                GlobalController.getInstance().showScreen(new CinemaShowingsForm(this.film,
                                                                                 com.getPriority()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else if (com.getLabel().equals("Select")) {
            // The chosen place becomes the current source, and a new search for the same title and
            // event starts from its coordinates; the reply returns through onHandle or onError. If
            // the place has no coordinates, the resulting exception is only printed.
            try {
                final StringItem si = (StringItem) item;
                LandmarkManager.getInstance().setCurrentSource(si.getText());
                this.location = LandmarkManager.getInstance().getCoordinates();
                this.request = ServiceTask.startShowtimesSearch(new Venue(this.location.getLatitude(),
                                                                          this.location.getLongitude(),
                                                                          1,
                                                                          5,
                                                                          this.filmTitle,
                                                                          this.region),
                                                                this
                );
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private static Image fetchImage(final String url) {
        // Backslashes become forward slashes first, so a URL written either way maps to one cache
        // key. Only a decoded image is cached; any failure returns null without caching, so the
        // next call tries the network again.
        final String actualUrl = url.replace('\\', '/');
        Image img = ResourceCache.getImage(actualUrl);
        if (img == null) {
            HttpConnection hc = null;
            try {
                hc = (HttpConnection) Connector.open(actualUrl);
            } catch (Exception e) {
                return null;
            }
            DataInputStream in = null;
            try {
                hc.setRequestMethod("GET");
                hc.setRequestProperty("User-Agent",
                                      "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                hc.setRequestProperty("Content-Language", "en-US");
                hc.setRequestProperty("Connection", "close");
                // Requires HTTP 200 and a positive Content-Length, since the body is read into a
                // buffer of exactly that length.
                final int rc = hc.getResponseCode();
                if (rc != HttpConnection.HTTP_OK) {
                    throw new IOException("HTTP Response Code = " + rc);
                }
                final int imgLenght = (int) hc.getLength();
                if (imgLenght <= 0) {
                    throw new IOException("Content length is missing");
                }
                in = hc.openDataInputStream();
                final byte[] buf = new byte[imgLenght];
                in.readFully(buf);
                img = Image.createImage(buf, 0, buf.length);
                ResourceCache.putImage(actualUrl, img);
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (in != null) in.close();
                    if (hc != null) hc.close();
                } catch (IOException e) {
                }
            }
        }
        return img;
    }

    /**
     * Linear scan for the first showing whose id equals region. Returns -1 when showings is null
     * or nothing matches.
     */
    private int findShowingIndex() {
        if (this.showings == null) {
            return -1;
        }
        for (int i = 0; i < this.showings.length; i++) {
            if (this.showings[i].getShowId().equals(this.region)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the whole form from film. With forceFullText false it also adds navigation
     * commands; with true it skips them and the In Full link.
     */
    private void buildDisplay(final boolean forceFullText) throws Exception {
        if (this.film == null) {
            throw new Exception(
                    "Cannont Build a display with no data.");
        }

        String[] otherShowings = null;
        // Commands belong to the form, not its items, so those added here survive the deleteAll
        // below. The blank OK command comes first, and each non-null neighbour label gets its slot
        // index as priority.
        if (!forceFullText) {
            otherShowings = getEndShowings();
            if (otherShowings != null) {
                addCommand(new Command("", Command.OK, 1));
                for (int i = 0; i < otherShowings.length; i++) {
                    final String item = otherShowings[i];
                    if (item != null) {
                        addCommand(new Command(item, Command.SCREEN, i));
                    }
                }
            }
        }
        deleteAll();
        final Font headerFont = Font.getFont(Font.FACE_SYSTEM,
                                             Font.STYLE_BOLD,
                                             Font.SIZE_LARGE);
        int imageIndex;
        if (this.showings != null) {
            String cinema = this.showings[findShowingIndex()].getVenue()
                    .getName();
            StringItem headerItem = new StringItem(null,
                                                   "Showing at " + cinema + ": " +
                                                   this.filmTitle + " (" +
                                                   this.film.getCertificate() + ")");
            headerItem.setFont(headerFont);
            append(headerItem);
            // imageIndex is the slot right after the header, here 1, where the film image is
            // inserted at the end.
            imageIndex = this.size();
            append(new Spacer(getWidth(), 10));
            append(new StringItem("Times: ",
                                  this.showings[findShowingIndex()].getEventTimes()));
            append(new Spacer(getWidth(), 10));
            append(new StringItem("Admission: ",
                                  this.showings[findShowingIndex()].getPrice()));
            append(new Spacer(getWidth(), 10));
        } else {
            StringItem headerItem = new StringItem(null,
                                                   this.filmTitle + " (" +
                                                   this.film.getCertificate() + ")");
            headerItem.setFont(headerFont);
            append(headerItem);
            imageIndex = size();
        }
        append(new StringItem("Cast: ", this.film.getCast()));
        append(new Spacer(getWidth(), 10));
        append(new StringItem("Director: ", this.film.getDirector()));
        append(new Spacer(getWidth(), 10));
        append(new StringItem("Running Time: ", this.film.getRunningTime()));
        append(new Spacer(getWidth(), 10));
        StringItem reviewItem;
        // The review is a link with In Full only when neither forceFullText nor reviewTruncated is
        // set; otherwise it is plain text.
        if (!forceFullText && !this.reviewTruncated) {
            reviewItem = new StringItem("Review: ",
                                        this.film.getReview(),
                                        Item.HYPERLINK);
            reviewItem.addCommand(new Command("In Full", Command.OK, 1));
            reviewItem.setItemCommandListener(this);
        } else {
            reviewItem = new StringItem("Review: ",
                                        this.film.getReview(),
                                        Item.PLAIN);
        }
        append(reviewItem);
        append(new Spacer(getWidth(), 20));

        final Venue2[] s = this.film.getShowings();

        // Each screening is a hyperlink whose Go command carries its index in s. The distance is
        // truncated, not rounded: 5 gives 3.1065 and shows "3.1m", and 1 gives 0.6213 and shows
        // "0.6m".
        if (s != null) {
            append(new StringItem(
                    this.film.getTitle() + " is screening tonight at: ", null));
            append(new Spacer(getWidth(), 5));
            for (int i = 0; i < s.length; i++) {
                final String name = s[i].getName() + " ";
                // kilometres to miles, one decimal place
                final String distance =
                        String.valueOf(s[i].getDistance() * .6213).substring(0,
                        String.valueOf(s[i].getDistance() * .6213).indexOf(".") +
                        2);
                final StringItem theater = new StringItem(null,
                        name + (distance + "m"), Item.HYPERLINK);
                theater.setDefaultCommand(new Command("Go", Command.SCREEN, i));
                theater.setItemCommandListener(this);
                append(theater);
                append(new Spacer(getWidth(), 5));
            }
        }

        // Both inserts use imageIndex, so the spacer inserted second pushes the image down: with
        // imageIndex 1 the spacer lands at 1 and the image at 2. Only NullPointerException is
        // caught, for example from a null image URL, and then neither item is added.
        try {
            final Image image = FilmDetailsForm.fetchImage(this.film
                                                           .getImageUrl());
            final ImageItem zeroItem = new ImageItem(null,
                    image,
                    ImageItem.LAYOUT_DEFAULT, "PLAIN");
            insert(imageIndex, zeroItem);
            insert(imageIndex, new Spacer(getWidth(), 10));
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns two slots, the next showing at 0 as ">> name" and the previous at 1 as "<< name", or
     * null when showings is null. A missing neighbour leaves its slot null: with three showings
     * and index 0, slot 0 holds the second showing and slot 1 stays null. When nothing matches,
     * index is -1, so only slot 0 is filled, with the first showing.
     */
    private String[] getEndShowings() {
        String[] slist = null;
        if (this.showings != null) {
            final int index = findShowingIndex();
            slist = new String[2];
            if ((index + 1) < this.showings.length) {
                slist[0] = ">> " + this.showings[index + 1].getShowName();
            }
            if ((index - 1) > -1) {
                slist[1] = "<< " + this.showings[index - 1].getShowName();
            }
            return slist;
        }
        return null;
    }
}
