/*
 * Shows the details of one film at one of the cinemas in its showings array. The constructor puts
 * up a loading line, starts a ServiceTask request for that film and cinema index, and displays
 * itself. onResult rebuilds the form with the venue's phone and address, times, price, film facts
 * and a map. It then starts a thread whose run() fetches the poster and inserts it at insertIndex.
 * Commands for the next and previous cinema construct a fresh MovieDetailsForm for the
 * neighbouring index. Posters are fetched over HTTP and cached by URL in ResourceCache.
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
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;

import applogic.GlobalController;
import applogic.UiResources;

public final class MovieDetailsForm extends Form implements ResultCallback, Runnable, CommandListener, ItemCommandListener {

    private Command cancelCommand = null;
    private ServiceTask task;
    private Command backCommand = null;
    private String title;
    private String subtitle;
    private Film movie = null;
    private Venue2[] cinemas = null;
    /**
     * This is a position in movie.getShowings(). It must be in range, because the constructor
     * reads getShowings()[cinemaIndex] before anything else is loaded.
     */
    private int cinemaIndex = -1;
    private Font labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private AppRequest showing;
    /**
     * Set in onResult and read by run(). It stays -1 until results arrive.
     */
    private int insertIndex = -1;
    private String posterUrl;
    private Command mainMenuCommand;
    private Command quitCommand;

    /**
     * The constructor displays the form itself, so callers only need to construct it. Cancel is
     * its only command until onResult or onError replaces it.
     */
    public MovieDetailsForm(String title, String subtitle, Film movie, int cinemaIndex) {
        super(null);
        new Command("", Command.OK, 1);
        this.backCommand = new Command("Back", Command.BACK, 1);
        this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
        this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 10);
        this.quitCommand = new Command("Quit", Command.SCREEN, 11);

        this.setCommandListener(this);
        this.title = title;
        this.subtitle = subtitle;
        this.cinemaIndex = cinemaIndex;
        this.movie = movie;
this.cinemas = movie.getShowings();
append("Getting Information for " + title + " at " + movie.getShowings()[cinemaIndex].getName() + "...");

        addCommand(cancelCommand);

// The task is kept so that Cancel and Back can stop the request.
task = ServiceTask.startShowDetails(new CinemaRequest(this.movie, cinemaIndex), this);

        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole form is rebuilt and Cancel is swapped for Back, Quit and Main Menu. availableDays
     * is not used.
     */
    public void onResult(AppRequest showEntry, int availableDays) {
        showing = showEntry;
        this.deleteAll();
        // posterUrl must be set before the thread at the end starts, because run() reads it.
        this.posterUrl = this.movie.getImageUrl();
        this.addCommand(this.backCommand);
        this.removeCommand(this.cancelCommand);
        this.addCommand(quitCommand);
        this.addCommand(mainMenuCommand);

        // slot 0 holds the next cinema, slot 1 the previous one
        String[] venuesArray = new String[2];
        // With three cinemas, index 0 gets only ">> " plus cinemas[1], index 2 gets only "<< "
        // plus cinemas[1], and index 1 gets both.
        if (cinemaIndex + 1 < cinemas.length) {
            venuesArray[0] = ">> " + cinemas[cinemaIndex + 1].getName();
        }
        if (cinemaIndex - 1 > -1) {
            venuesArray[1] = "<< " + cinemas[cinemaIndex - 1].getName();
        }

        if (venuesArray != null) {
            for (int i = 0; i < venuesArray.length; ++i) {
                if (venuesArray[i] != null) {
                    // The priorities start at 2. The ">>" and "<<" prefixes are what commandAction
                    // tests with substring(0, 2).
                    Command cmd = new Command(venuesArray[i], Command.ITEM, i + 2);
                    addCommand(cmd);
                }
            }
        }

        StringItem label;
        label = new StringItem(null, "Showing at " + this.cinemas[cinemaIndex].getName() + ": " + this.title + " (" + movie.getCertificate() +")");
        label.setFont(labelFont);
        this.append(label);

        // After deleteAll and the heading, size() is 1, so the poster goes directly below the
        // heading.
        this.insertIndex = this.size();
        StringItem labelItem = new StringItem(null, "To Book Call:");


labelItem.setFont(UiResources.smallFont);
        this.append(labelItem);

        StringItem phoneItem = new StringItem(null, showing.getVenue().getPhone());


phoneItem.setFont(UiResources.smallFont);
        Command callCommand = new Command("Call", Command.ITEM, 1);
        phoneItem.addCommand(callCommand);
        phoneItem.setItemCommandListener(this);
        this.append(phoneItem);

        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 1));

        String formattedAddress = UiResources.formatAddress(showing.getVenue().getLocation());
        StringItem addressItem = new StringItem(null, formattedAddress);
        addressItem.setFont(UiResources.smallFont);
        this.append(addressItem);
        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 5));
        
        
        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 10));
        this.append(new StringItem("Times: ", showing.getEventTimes()));
        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 10));
        this.append(new StringItem("Admission: ", showing.getPrice()));
        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 10));
        this.append(new StringItem("Cast: ", this.movie.getCast()));
        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 10));
        this.append(new StringItem("Director: ", this.movie.getDirector()));
        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 10));
        this.append(new StringItem("Running Time: ", this.movie.getRunningTime()));
        this.append(new javax.microedition.lcdui.Spacer(this.getWidth(), 10));
        this.append(new StringItem("Review: ", this.movie.getReview(), Item.PLAIN));
        

        QualifiedCoordinates[] coords = new QualifiedCoordinates[1];
        
        
        // Altitude and both accuracies are fixed at 1. Only the venue's latitude and longitude
        // come from the result.
        coords[0] = new QualifiedCoordinates(showing.getVenue().getLocation().getLatitude(), showing.getVenue().getLocation().getLongitude(), 1, 1, 1);
        ResultsMapItem map = MapController.open(coords, 1);
        map.setLayout(Item.LAYOUT_CENTER);
        this.append(map);

        // The thread starts last, after posterUrl and insertIndex are set, so run() sees both.
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * The form is cleared down to the message. The Back command then leads through commandAction
     * to a new CinemaListForm2.
     */
    public void onError(int errorCode, String errorMessage) {
        deleteAll();
        setTitle("Error");
        removeCommand(cancelCommand);
        addCommand(backCommand);
        append(errorMessage);
    }

    /**
     * The fixed labels are tested first, and any other label falls through to the neighbour-cinema
     * tests. Cancel and Back open a new CinemaListForm2, which starts its own fetch.
     */
    public void commandAction(Command c, Displayable d) {
        if (c.getLabel().equals("Cancel") || c.getLabel().equals("Back")) {

            if (task != null) {
                task.stop();
            }

            try {
                GlobalController.getInstance().showScreen(new CinemaListForm2());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (c.getLabel().equals("Main Menu")) {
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
        } else {
            // The new form displays itself in its constructor. The index stays in range because
            // each navigation command exists only when that neighbour exists. The command is then
            // passed on to GlobalController in every case.
            if (c.getLabel().substring(0, 2).equals(">>")) {
                MovieDetailsForm movieForm = new MovieDetailsForm(this.title, this.subtitle, this.movie, this.cinemaIndex + 1);
            } else if (c.getLabel().substring(0, 2).equals("<<")) {
                MovieDetailsForm movieForm = new MovieDetailsForm(this.title, this.subtitle, this.movie, this.cinemaIndex - 1);
            }
            try {
                GlobalController.getInstance().commandAction(c, d);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a cached image when one exists. Otherwise it downloads the image, decodes it and
     * caches it; any failure returns null.
     */
    private static Image loadImage(String imageSpec) {
        // check cache
        final String url = imageSpec.replace('\\', '/');
        Image image = ResourceCache.getImage(url);
        
        if (image == null) {
            HttpConnection httpConn = null;
            try {
                // A failure to open returns null before the try/finally, with nothing open yet.
                httpConn = (HttpConnection) Connector.open(url);
            } catch (Exception ex) {
                return null;
            }

            DataInputStream in = null;
            try {

                httpConn.setRequestMethod(HttpConnection.GET);
                httpConn.setRequestProperty("User-Agent","Profile/MIDP-1.0 Configuration/CLDC-1.0");
                httpConn.setRequestProperty("Content-Language", "en-US");
                httpConn.setRequestProperty("Connection", "close");
                int respCode = httpConn.getResponseCode();
                if (respCode != HttpConnection.HTTP_OK) {
                    throw new IOException("HTTP Response Code = " + respCode);
                }
                // getLength() returns -1 when the length is unknown, so only responses with a
                // positive length are accepted. A length of 2048 allocates 2048 bytes, and
                // readFully reads exactly that many.
                int respLength = (int) httpConn.getLength();
                if (respLength <= 0) {
                    throw new IOException("Content length is missing");
                }
                in = httpConn.openDataInputStream();
                byte[] imageData = new byte[respLength];
                in.readFully(imageData);
                image = Image.createImage(imageData, 0, imageData.length);
                // Only successfully decoded images are cached.
                ResourceCache.putImage(url, image);

            } catch (Exception ex) {
                // The return still passes through the finally block, which closes the stream and
                // the connection.
                return null;
            } finally {
                try {
                    if (in != null) in.close();
                    if (httpConn != null) httpConn.close();
                } catch (IOException e) {
                }
            }
        }
        return image;
    }

    /**
     * Runs on the thread started in onResult. If loadImage returns null, an ImageItem with no
     * image is still inserted, which MIDP permits. The image and spacer take positions insertIndex
     * and insertIndex + 1 and push "To Book Call:" down by two.
     */
    public void run() {
        try {
            Image image = loadImage(this.posterUrl);
            ImageItem imgItem = new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN");
            this.insert(this.insertIndex, imgItem);
            this.insert(this.insertIndex + 1, new javax.microedition.lcdui.Spacer(this.getWidth(), 5));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void commandAction(Command c, Item item) {
        if (c.getLabel().equals("Call")) {
            try {
                // A "tel:" URI makes the platform offer to dial the venue's phone number.
                GlobalController.getInstance().getMidlet().platformRequest("tel:" + showing.getVenue().getPhone());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
