/*
 * Shows the booking details of one showing of a film, chosen by its position in the film's list of
 * showings. The constructor puts up a waiting message with only Cancel, starts a ServiceTask for
 * that showing and displays itself; onResult stores the returned request and showDetails rebuilds
 * the form with heading, phone, address, times, price, credits, review and a map. A background
 * thread then fetches the film image, from ResourceCache or over HTTP, and inserts it below the
 * heading. The '>>' and '<<' commands move to the neighbouring showing by building a new form,
 * which displays itself.
 */
package unnamed;

import applogic.UiResources;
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

final public class ShowtimeForm extends Form implements CommandListener, ResultCallback, Runnable, ItemCommandListener {

   public ServiceTask loader;
   public Command cancelCommand = null;
   public Command backCommand = null;
   private String movieTitle;
   private String cinema;
   public Venue2[] showtimes = null;
   /**
    * Position in showtimes; the constructor reads getShowings()[index], so it must lie within that
    * array.
    */
   private int index = -1;
   private Film venue = null;
   public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
   private AppRequest showtime;
   /**
    * Form position just after the heading, set in showDetails and read by run.
    */
   public int insertIndex = -1;
   private String imageUrl;
   private Command mainMenuCommand;
   private Command quitCommand;

   public ShowtimeForm(String movieTitle, String cinema, Film venue, int index) {
      super(null);
      this.createCommands();

      this.movieTitle = movieTitle;
      this.cinema = cinema;
      this.index = index;
      this.venue = venue;
      this.showtimes = venue.getShowings();



      this.append(new StringBuffer().append("Getting Information for ").append(movieTitle).append(" at ").append(venue.getShowings()[index].getName()).append("...").toString());

      this.addCommand(this.cancelCommand);

      // Kept so Cancel or Back can call stop on it.
      this.loader = ServiceTask.startShowDetails(new CinemaRequest(this.venue, index), this);

      // Displaying from the constructor means creating a form is enough to show it, which the
      // navigation branch relies on.
      try {
         GlobalController.getInstance().showScreen(this);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Only creates the commands and registers the listener; which commands appear is decided by the
    * constructor and showDetails.
    */
   private void createCommands() {
      Command emptyCommand = new Command("", Command.OK, 1);
      this.backCommand = new Command("Back", Command.BACK, 1);
      this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
      this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 10);
      this.quitCommand = new Command("Quit", Command.SCREEN, 11);
      this.setCommandListener(this);
   }

   /**
    * Stores the result that showDetails reads phone, location, times and price from, then rebuilds
    * the form.
    */
   public final void onResult(AppRequest showtime, int count) {
      this.showtime = showtime;
      this.showDetails();
   }

   public final void onError(int code, String message) {
      throw new UnsupportedOperationException("Not supported yet.");

   }

   /**
    * Cancel and Back both call stop on any loader and open a new HomeScreen. Any other label is
    * checked for a '>>' or '<<' prefix and then also forwarded to GlobalController.
    */
   public final void commandAction(Command c, Displayable d) {
      if (c.getLabel().equals("Cancel") || c.getLabel().equals("Back")) {
         if (this.loader != null) {
            this.loader.stop();
         }
         try {
            GlobalController.getInstance().showScreen(new HomeScreen());
         } catch (Exception exe) {
            exe.printStackTrace();
         }
      } else if (c.getLabel().equals("Main Menu")) {
         try {
            GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
         } catch (Exception exe) {
            exe.printStackTrace();
         }
      } else if (c.getLabel().equals("Quit")) {
         try {
            GlobalController.getInstance().getApp().exitApplication();
         } catch (Exception exe) {
            exe.printStackTrace();
         }
      } else {
         if (c.getLabel().substring(0, 2).equals(">>")) {
            // navigationLabels offers this command only when the next showing exists, so index + 1
            // stays in range.
            ShowtimeForm form = new ShowtimeForm(this.movieTitle, this.cinema, this.venue, index + 1);
         } else if (c.getLabel().substring(0, 2).equals("<<")) {
            ShowtimeForm form = new ShowtimeForm(this.movieTitle, this.cinema, this.venue, index - 1);
         }
         try {
            GlobalController.getInstance().commandAction(c, d);
         } catch (Exception exe2) {
            exe2.printStackTrace();
         }
      }

   }

   /**
    * Turns backslashes into slashes, so img\a.jpg becomes img/a.jpg, and uses the result as both
    * cache key and URL. Only a cache miss touches the network, and only a decoded image is cached.
    */
   private static Image loadImage(String imgRef) {
      HttpConnection hc = null;
      DataInputStream in = null;

      imgRef = imgRef.replace('\\', '/');
      
      Image image = null;
      image = ResourceCache.getImage(imgRef);
      if (image == null) {
         try {
            hc = (HttpConnection) Connector.open(imgRef);
         } catch (Exception ex2) {
            return null;
         }
         try {
            
            
            hc.setRequestMethod("GET");
            hc.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            hc.setRequestProperty("Content-Language", "en-US");
            hc.setRequestProperty("Connection", "close");
            int rc = hc.getResponseCode();
            if (rc != HttpConnection.HTTP_OK) {
               throw new IOException("HTTP Response Code = " + rc);
            }
            // getLength gives -1 without a Content-Length, so image stays null and nothing is
            // cached.
            int len = (int) hc.getLength();
            if (len > 0) {
               in = hc.openDataInputStream();
               byte[] data = new byte[len];
               in.readFully(data);
               image = Image.createImage(data, 0, len);
               ResourceCache.putImage(imgRef, image);
            }

         } catch (Exception ex) {
            // The finally block still runs before this return, closing whatever was opened.
            return null;
         } finally {
            try {
               if (in != null) in.close();
               if (hc != null) hc.close();
            } catch (IOException e) {
            }
         }
      }
      return image;
   }

   /**
    * Slot 0 holds the next showing's label and slot 1 the previous one, a slot staying null when
    * that neighbour does not exist. With three showings and index 0 only slot 0 is set, to '>> '
    * plus the second name; with index 2 only slot 1, to '<< ' plus the second name.
    */
   private String[] navigationLabels() {
      String[] res = new String[2];
      int index = this.index;
      if (index + 1 < this.showtimes.length) {
         res[0] = new StringBuffer().append(">> ").append(this.showtimes[index + 1].getName()).toString();
      }
      if ((index - 1) > -1) {
         res[1] = new StringBuffer().append("<< ").append(this.showtimes[index - 1].getName()).toString();
      }
      return res;
   }

   private void showDetails() {
      // Clears the waiting message, so the heading appended below sits at index 0.
      this.deleteAll();
      this.imageUrl = this.venue.getImageUrl();

      this.addCommand(this.backCommand);
      this.removeCommand(this.cancelCommand);
      this.addCommand(this.quitCommand);
      this.addCommand(this.mainMenuCommand);

      String[] labels = this.navigationLabels();
      if (labels != null) {
         for (int i = 0, count = labels.length; i < count; i++) {
            String label = labels[i];
            if (label != null) {
               // Priority 2 + i ranks the next command at 2 ahead of the previous one at 3.
               Command newCommand = new Command(label, Command.ITEM, 2 + i);
               this.addCommand(newCommand);
            }
         }
      }


      StringItem item = new StringItem(null, new StringBuffer().append("Showing at ").append(this.showtimes[this.index].getName()).append(": ").append(this.movieTitle).append(" (").append(this.venue.getCertificate()).append(")").toString());
      item.setFont(this.font);
      this.append(item);

      // With the heading alone at index 0 this is 1, so run puts the image at 1 and a spacer at 2,
      // ahead of the booking lines.
      this.insertIndex = this.size();

      item = new StringItem(null, "To Book Call:");
      item.setFont(UiResources.smallFont);
      this.append(item);

      item = new StringItem(null, this.showtime.getVenue().getPhone());
      item.setFont(UiResources.smallFont);
      // Handled by commandAction(Command, Item), which dials this same number.
      item.addCommand(new Command("Call", Command.ITEM, 1));
      item.setItemCommandListener(this);
      this.append(item);
      this.append(new Spacer(this.getWidth(), 1));

      String address = UiResources.formatAddress(this.showtime.getVenue().getLocation());
      item = new StringItem(null, address);
      item.setFont(UiResources.smallFont);
      this.append(item);

      this.append(new Spacer(this.getWidth(), 5));

      this.append(new Spacer(this.getWidth(), 10));

      this.append(new StringItem("Times: ", showtime.getEventTimes()));

      this.append(new Spacer(this.getWidth(), 10));

      this.append(new StringItem("Admission: ", showtime.getPrice()));

      this.append(new Spacer(this.getWidth(), 10));


      this.append(new StringItem("Cast: ", this.venue.getCast()));

      this.append(new Spacer(this.getWidth(), 10));
      this.append(new StringItem("Director: ", this.venue.getDirector()));

      this.append(new Spacer(this.getWidth(), 10));
      this.append(new StringItem("Running Time: ", this.venue.getRunningTime()));

      this.append(new Spacer(this.getWidth(), 10));
      this.append(new StringItem("Review: ", this.venue.getReview(), StringItem.PLAIN));

      QualifiedCoordinates[] points = new QualifiedCoordinates[1];
      // One point at the venue's latitude and longitude, passed to MapController.open with a count
      // of 1.
      points[0] = new QualifiedCoordinates(this.showtime.getVenue().getLocation().getLatitude(), this.showtime.getVenue().getLocation().getLongitude(), 1, 1, 1);

      ResultsMapItem map = MapController.open(points, 1);
      map.setLayout(Item.LAYOUT_CENTER);
      this.append(map);

      // Started last, after imageUrl and insertIndex are set, since run reads both.
      Thread thread = new Thread(this);
      thread.start();
   }

   public final void run() {
      try {
         Image image = loadImage(this.imageUrl);
         ImageItem imageItem = new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN");
         // The index was fixed before the rest was appended, so the image goes just below the
         // heading however long loading takes.
         this.insert(this.insertIndex, imageItem);

         this.insert(this.insertIndex + 1, new Spacer(this.getWidth(), 5));


      } catch (Exception exe) {
         exe.printStackTrace();
      }
   }

   public final void commandAction(Command c, Item item) {
      if (c.getLabel().equals("Call")) {
         try {
            // platformRequest with a tel: URL asks the device to call the venue's phone number.
            GlobalController.getInstance().getApp().platformRequest(new StringBuffer().append("tel:").append(this.showtime.getVenue().getPhone()).toString());
         } catch (Exception exe) {
            exe.printStackTrace();
         }
      }
   }
}
