/*
 * Form that shows a venue's name, its image and its full review text, with Back, Main Menu and
 * Quit commands. Both constructors build the same layout and differ only in the declared type of
 * the screen to return to. The image is fetched on a separate thread by an ImageInsertTask, which
 * is given the position just after the name. commandAction dispatches on label text, and loadImage
 * is a standalone blocking HTTP image fetch that returns null on any failure.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import applogic.UiResources;

public final class ReviewScreen
  extends Form
  implements CommandListener {

  private Command backCommand;

  private Command quitCommand;


  /**
   * Shown again when Back is chosen; it can be any Displayable.
   */
  private Displayable previousScreen;

  private Command mainMenuCommand;

  /**
   * Package-private, and takes any Displayable as the screen to return to.
   */
  ReviewScreen(Displayable previous, Venue3 venue) {
    super(null);
    this.previousScreen = previous;
    backCommand = new Command("Back", Command.BACK, 2);
    mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
    quitCommand = new Command("Quit", Command.EXIT, 3);
    // The OK command has an empty label, which matches none of the labels checked in
    // commandAction.
    addCommand(new Command("", Command.OK, 1));
    addCommand(backCommand);
    addCommand(mainMenuCommand);
    addCommand(quitCommand);
    setCommandListener(this);

    StringItem tnameItem = new StringItem(null, venue.getBusiness().getName() + "\n");
    tnameItem.setFont(UiResources.largeBoldFont);
    append(tnameItem);

    // size() is 1 here, so the task receives the position directly below the name, ahead of the
    // review text appended next.
    ImageInsertTask task = new ImageInsertTask(this, this, this.size(),venue.getImageUrl());
    new Thread(task).start();

    StringItem itemAddress = new StringItem(null, venue.getBusiness().getReview() + "\n");
    itemAddress.setFont(UiResources.smallFont);
    this.append(itemAddress);
  }

  /**
   * When the argument is declared as a ResultsScreen, Java chooses this overload as the more
   * specific one; code outside the package can call only this constructor.
   */
  public ReviewScreen(ResultsScreen previous, Venue3 venue) {
    super( null);
    this.previousScreen = previous;
    backCommand = new Command("Back",Command.BACK,2);
    mainMenuCommand = new Command("Main Menu",Command.SCREEN,2);
    quitCommand  = new Command("Quit",Command.EXIT,3);
    addCommand(new Command("", Command.OK, 1));
    addCommand(backCommand);
    addCommand(mainMenuCommand);
    addCommand(quitCommand);
    setCommandListener(this);

    StringItem tnameItem = new StringItem(null, venue.getBusiness().getName() + "\n");
    tnameItem.setFont(UiResources.largeBoldFont);
    append(tnameItem);

    ImageInsertTask task = new ImageInsertTask(this, this, this.size(),venue.getImageUrl());
    new Thread(task).start();

    StringItem phoneItem = new StringItem(null, venue.getBusiness().getReview() + "\n");
    phoneItem.setFont( UiResources.smallFont );
    append( phoneItem );
  }

  //Receive events from interaction on the form.
  public final void commandAction(Command c, Displayable d) {
    // The tests are separate ifs, but the labels are distinct, so at most one branch runs for a
    // given command.
    if( c.getLabel().equals( "Back" ) ) {
      try {
        applogic.GlobalController.getInstance().showScreen(previousScreen);
      }
      catch( Exception ex ) {
          ex.printStackTrace();
      }
    }
    if( c.getLabel().equals( "Main Menu" ) ) {
      try {
        // Main Menu shows whatever MainMenuCanvas.getCurrent() returns, not the stored previous
        // screen.
        applogic.GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
      }
      catch( Exception ex ) {
          ex.printStackTrace();
      }
    }
    if( c.getLabel().equals( "Quit" ) ) {
      try {
          applogic.GlobalController.getInstance().getMidlet().exitApplication();
      }
      catch( Exception ex ) {
          ex.printStackTrace();
      }
    }
  }


  //Retrieve image from the web.
  public static Image loadImage(String strLogoUrl)
  {
      HttpConnection connection = null;
      DataInputStream input = null;
      int length;
      Image img=null;
      try
      {
          connection =
          (HttpConnection)Connector.open(strLogoUrl);
      }
      catch (Exception e)
      {
      }
      try
      {
          // If Connector.open failed above, connection is still null here; the resulting exception
          // is swallowed by the catch below and the method returns null.
          connection.setRequestMethod(HttpConnection.GET);
          connection.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
          connection.setRequestProperty("Content-Language", "en-US");


          connection.setRequestProperty("Connection", "close");

          int rc = connection.getResponseCode();
          if (rc != HttpConnection.HTTP_OK) {
                  throw new IOException("HTTP Response Code = " + rc);
          }

          length = (int)connection.getLength();

          // A length of zero or less, including -1 when the server sends none, is treated as a
          // failure and gives a null image.
          if (length > 0)
          {
            input = connection.openDataInputStream();
            byte[] imgioData = new byte[length];
            input.readFully(imgioData);
            img = Image.createImage(imgioData, 0, length);
          }
          else {throw new IOException("Content length is missing");
          }
      }
      catch (Exception fe){
      } finally {
        // Both the stream and the connection are closed on every path, and errors while closing
        // are ignored.
        try {
          if (input != null) input.close();
          if (connection != null) connection.close();
        } catch (IOException e) {
        }
      }
      return img;
  }
}
