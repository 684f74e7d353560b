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
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

import applogic.GlobalController;
import applogic.UiResources;

/**
 * Shows the venue name, an image loaded in the background, then one name/version pair per item.
 */
public final class DetailsForm extends Form
  implements CommandListener
{
  private Command backCommand;
  private Command mainMenuCommand;
  private Command quitCommand;
  private ResultForm returnScreen;


  DetailsForm(ResultForm paramDetailsScreen, Venue3 paramMovieInfo)
  {
    super(null);

    this.returnScreen = paramDetailsScreen;
    this.backCommand = new Command("Back", 2, 2);
    this.mainMenuCommand = new Command("Main Menu", 1, 2);
    this.quitCommand = new Command("Quit", 7, 3);
    // The empty label matches no branch in commandAction, so choosing this command does nothing.
    addCommand(new Command("", 4, 1));
    addCommand(this.backCommand);
    addCommand(this.mainMenuCommand);
    addCommand(this.quitCommand);
    setCommandListener(this);

    Object localObject1 = new StringItem(null, new StringBuffer().append(paramMovieInfo.getBusiness().getName()).append("\n").toString());

    ((StringItem)localObject1).setFont(UiResources.largeBoldFont);
    append((Item)localObject1);

    // size() is 1 here because only the title has been appended.
    Object localObject2 = new ImageLoadTask2(this, this, size(), paramMovieInfo.getImageUrl());

    // The download runs at once on a thread of its own.
    new Thread((TimerTask)localObject2).start();

    for (int i = 0; i < paramMovieInfo.getMenus().getRecords().length; i++)
    {
      Object localObject3 = new StringItem(null, new StringBuffer().append(paramMovieInfo.getMenus().getRecords()[i].getName()).append("\n").toString());

      ((StringItem)localObject3).setFont(UiResources.smallBoldFont);
      append((Item)localObject3);

      Object localObject4 = new StringItem(null, new StringBuffer().append(paramMovieInfo.getMenus().getRecords()[i].getDescription()).append("\n").toString());

      ((StringItem)localObject4).setFont(UiResources.smallFont);

      append((Item)localObject4);
    }
  }

  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    Object localObject;
    // Commands are told apart by label, not by identity.
    if (paramCommand.getLabel().equals("Back"))
    {
      localObject = this.returnScreen;
      try {
        GlobalController.getInstance().showScreen((Displayable)localObject);
      } catch (Exception localException) {
        localException.printStackTrace();
      }
    } else if (paramCommand.getLabel().equals("Main Menu"))
    {
      try {
        GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
      } catch (Exception localException2) {
        localException2.printStackTrace();
      }
    } else if (paramCommand.getLabel().equals("Quit"))
    {
      try
      {
        GlobalController.getInstance().getMidlet().exitApplication();
      }
      catch (Exception localException3)
      {
        localException3.printStackTrace();
      }
    }
  }

  /**
   * Returns null on any failure: open error, non-200 status, missing or zero length, short read,
   * or undecodable data.
   */
  public static Image downloadImage(String paramString)
  {
    DataInputStream str2 = null;
    HttpConnection str3 = null;
    Image image = null;
    try
    {
      str3 = (HttpConnection)Connector.open(paramString);
    } catch (Exception localException1) {
    }
    try {
      str3.setRequestMethod("GET");
      str3.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");

      str3.setRequestProperty("Content-Language", "en-US");
      str3.setRequestProperty("Connection", "close");

      int i = str3.getResponseCode();
      if (i != 200) {
        throw new IOException(new StringBuffer().append("HTTP Response Code = ").append(i).toString());
      }

      i = (int)str3.getLength();
      // A response without Content-Length (-1) or with an empty body yields null.
      if (i <= 0) {
        throw new IOException("Content length is missing");
      }
      str2 = str3.openDataInputStream();

      byte[] arrayOfByte = readBytes(str2, i);

      image = Image.createImage(arrayOfByte, 0, i);
    }
    catch (Exception localException2)
    {
    } finally {
        try {
            if (str2 != null) str2.close();
            if (str3 != null) str3.close();
        } catch (IOException e) {
        }
    }

    return image;
  }

  /**
   * Reads exactly length bytes. A shorter stream throws EOFException.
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
