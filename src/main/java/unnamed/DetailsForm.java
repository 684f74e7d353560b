/*
 * Builds a venue screen: the business name in a large bold font, then each menu record's name in
 * bold and its description in plain text. Meanwhile, a task on its own thread fetches the venue
 * image. Commands are routed by label to the previous result screen, the main menu or application
 * exit. downloadImage and readBytes form a blocking HTTP fetch that returns an image or null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import applogic.GlobalController;
import applogic.UiResources;

/**
 * Shows the venue name, an image loaded in the background, then the name and description of each
 * menu.
 */
public final class DetailsForm extends Form
  implements CommandListener
{
  private Command backCommand;
  private Command mainMenuCommand;
  private Command quitCommand;
  private ResultForm returnScreen;


  DetailsForm(ResultForm returnScreen, Venue3 venue)
  {
    super(null);

    this.returnScreen = returnScreen;
    this.backCommand = new Command("Back", Command.BACK, 2);
    this.mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
    this.quitCommand = new Command("Quit", Command.EXIT, 3);
    // The OK command has an empty label, which commandAction never matches, so selecting it does
    // nothing.
    addCommand(new Command("", Command.OK, 1));
    addCommand(this.backCommand);
    addCommand(this.mainMenuCommand);
    addCommand(this.quitCommand);
    setCommandListener(this);

    StringItem title = new StringItem(null, venue.getBusiness().getName() + "\n");

    title.setFont(UiResources.largeBoldFont);
    append(title);

    // Only the title has been appended, so size() is 1 here and the task receives the index right
    // after the title. The form itself fills two of the task's arguments.
    TimerTask imageTask = new ImageLoadTask2(this, this, size(), venue.getImageUrl());

    // The download runs at once on a thread of its own.
    new Thread(imageTask).start();

    // Each record adds two items, so three menus give six items after the title. Because of the
    // string concatenation, a null name or description shows as the text null.
    for (int i = 0; i < venue.getMenus().getRecords().length; i++)
    {
      StringItem name = new StringItem(null, venue.getMenus().getRecords()[i].getName() + "\n");

      name.setFont(UiResources.smallBoldFont);
      append(name);

      StringItem description = new StringItem(null, venue.getMenus().getRecords()[i].getDescription() + "\n");

      description.setFont(UiResources.smallFont);

      append(description);
    }
  }

  /**
   * Commands are told apart by label, not identity, and any other label is ignored. Navigation
   * failures are only printed, and the form stays up.
   */
  public final void commandAction(Command command, Displayable displayable)
  {
    if (command.getLabel().equals("Back"))
    {
      try {
        GlobalController.getInstance().showScreen(this.returnScreen);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (command.getLabel().equals("Main Menu"))
    {
      try {
        GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (command.getLabel().equals("Quit"))
    {
      try
      {
        GlobalController.getInstance().getMidlet().exitApplication();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Any failure ends in the empty catch, so callers only see null. That covers a failed open
   * (connection stays null), a non-200 status, a missing length, a short read and undecodable
   * data.
   */
  public static Image downloadImage(String url)
  {
    DataInputStream in = null;
    HttpConnection connection = null;
    Image image = null;
    try
    {
      connection = (HttpConnection)Connector.open(url);
    } catch (Exception e) {
    }
    try {
      connection.setRequestMethod("GET");
      connection.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");

      connection.setRequestProperty("Content-Language", "en-US");
      connection.setRequestProperty("Connection", "close");

      int i = connection.getResponseCode();
      if (i != HttpConnection.HTTP_OK) {
        throw new IOException("HTTP Response Code = " + i);
      }

      // getLength returns -1 when there is no Content-Length, so such a response is refused rather
      // than read to end of stream.
      i = (int)connection.getLength();
      if (i <= 0) {
        throw new IOException("Content length is missing");
      }
      in = connection.openDataInputStream();

      byte[] data = readBytes(in, i);

      image = Image.createImage(data, 0, i);
    }
    catch (Exception e)
    {
    } finally {
        // Both are closed whether or not the fetch succeeded. Close errors are dropped, so an
        // image already decoded is still returned.
        try {
            if (in != null) in.close();
            if (connection != null) connection.close();
        } catch (IOException e) {
        }
    }

    return image;
  }

  /**
   * Reads exactly length bytes in chunks of at most 1024. For 2500 bytes with full reads the
   * chunks are 1024, 1024 and 452. An early end of stream throws EOFException, and a length of 0
   * or less gives an empty array.
   */
  private static byte[] readBytes(DataInputStream in, int length) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int remaining = length;
    while (remaining > 0)
    {
      int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
      if (n == -1) {
        throw new EOFException();
      }
      out.write(buffer, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }

}
