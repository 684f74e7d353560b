/*
 * Builds a detail form for one venue: its business name as a large bold heading, a picture fetched
 * over HTTP on a separate thread, and a small bold name plus plain description for every menu
 * record. The picture goes to the position right after the heading, captured before the menu lines
 * are appended, so it lands between heading and menu whatever the thread timing. Commands are told
 * apart by label text and lead to the parent screen, the main menu canvas, or out of the
 * application through GlobalController.
 */
package unnamed;

import applogic.UiResources;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

final public class InfoForm extends Form implements CommandListener {

   private Command backCommand;
   private Command mainMenuCommand;
   private Command quitCommand;
   private VenueDetailForm2 parentScreen;

   public InfoForm(VenueDetailForm2 parent, Venue3 venue) {
      super(null);

      this.parentScreen = parent;

      this.backCommand = new Command("Back", Command.BACK, 2);
      this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
      this.quitCommand = new Command("Quit", Command.EXIT, 3);

      // The unlabelled OK command matches none of the labels tested in commandAction, so choosing
      // it does nothing.
      this.addCommand(new Command("", Command.OK, 1));
      this.addCommand(this.backCommand);
      this.addCommand(this.mainMenuCommand);
      this.addCommand(this.quitCommand);



      this.setCommandListener(this);


      StringItem title = new StringItem(null, venue.getBusiness().getName() + "\n");
      title.setFont(UiResources.largeBoldFont);
      this.append(title);

      // this.size() is 1 here, the heading alone, so the image goes to index 1 even if the menu
      // items are appended first.
      InfoForm.ImageLoaderTask task = new InfoForm.ImageLoaderTask(this, this, this.size(), venue.getImageUrl());
      // TimerTask implements Runnable, so the task runs on a plain thread rather than on a Timer.
      new Thread(task).start();


      for (int i = 0, length = venue.getMenus().getRecords().length; i < length; i++) {
         StringItem name = new StringItem(null, venue.getMenus().getRecords()[i].getName() + "\n"); 
         name.setFont(UiResources.smallBoldFont);
         this.append(name);
         StringItem description = new StringItem(null, venue.getMenus().getRecords()[i].getDescription() + "\n"); 
         description.setFont(UiResources.smallFont);
         this.append(description);
      }
   }

   /**
    * Downloads one image and inserts it into the given form at the index fixed at construction.
    */
   public final class ImageLoaderTask extends TimerTask {

      private final InfoForm owner;
      public Form form = null;
      public String imageUrl = null;
      public int index = -1;

      public ImageLoaderTask(InfoForm owner, Form form, int insertIndex, String imageUrl) {
         this.owner = owner;
         this.form = form;
         this.imageUrl = imageUrl;
         this.index = insertIndex;
      }

      public final void run() {
         try {
            // loadImage returns null on any failure, and MIDP's ImageItem accepts a null image, so
            // an empty item is still inserted.
            Image image = InfoForm.loadImage(this.imageUrl);
            ImageItem imageItem = new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN");
            this.form.insert(this.index, imageItem);
         } catch (Exception exe) {
            exe.printStackTrace();
         }
      }
   }

   /**
    * Dispatches on label text, so these strings must stay identical to the labels given to the
    * commands in the constructor.
    */
   public final void commandAction(Command c, Displayable d) {
      if (c.getLabel().equals("Back")) {
         try {
            GlobalController.getInstance().showScreen(this.parentScreen);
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
      }
   }

   /**
    * Fetches the resource with a GET and decodes it; every failure, including a non-200 status or
    * a missing length, is swallowed and yields null.
    */
   private static Image loadImage(String imgRef) {
      Image image = null;
      HttpConnection hc = null;
      DataInputStream in = null;
      try {
         hc = (HttpConnection) Connector.open(imgRef);
         try {
            hc.setRequestMethod("GET");
            hc.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            hc.setRequestProperty("Content-Language", "en-US");
            hc.setRequestProperty("Connection", "close");
            int rc = hc.getResponseCode();
            if (rc != HttpConnection.HTTP_OK) {
               throw new IOException("HTTP Response Code = " + rc);
            }
            // getLength reports -1 when the server sends no Content-Length, which takes the else
            // branch, throws and leaves image null; a known length sizes the buffer that readFully
            // fills completely.
            int len = (int) hc.getLength();
            if (len > 0) {
               in = hc.openDataInputStream();
               byte[] data = new byte[len];
               in.readFully(data);
               image = Image.createImage(data, 0, len);
            } else {
               throw new IOException("Content length is missing");
            }
         } catch (Exception ex) {
         } finally {
            // Runs on success and failure alike, closing the stream before the connection; close
            // errors are ignored.
            try {
               if (in != null) in.close();
               if (hc != null) hc.close();
            } catch (IOException e) {
            }
         }
      } catch (Exception ex) {
      }
      return image;
   }
}
