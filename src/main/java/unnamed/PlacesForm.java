package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

import applogic.GlobalController;
import applogic.UiResources;

/**
 * Lists "Add New Place", the GPS entry, then saved landmarks, each followed by a 2-pixel spacer.
 * Selecting an entry sets LandmarkManager's current source.
 */
public final class PlacesForm extends Form
  implements CommandListener, ItemCommandListener
{
  /**
   * When true, every selection immediately calls returnToCaller.
   */
  public boolean returnAfterSelect = false;
  private Cancellable callback = null;

  private Command backCommand = null;

  public PlacesForm(String paramString1, String paramString2, int paramInt, boolean paramBoolean)
  {
    this(paramString1, paramString2, paramInt, paramBoolean, null);
  }

  public PlacesForm(String paramString1, String paramString2, int paramInt, boolean paramBoolean, Cancellable paramCancellable)
  {
    super("Places");

    this.callback = paramCancellable;
    this.returnAfterSelect = paramBoolean;

    this.backCommand = new Command("Back", 2, 2);
    addCommand(this.backCommand);

    addCommand(new Command("Main Menu", 1, 3));
    addCommand(new Command("Quit", 1, 4));

    setCommandListener(this);

    rebuildItems();
  }

  public final void rebuildItems()
  {
    deleteAll();

    Object localObject = createPlaceItem("Add New Place", "Select");
    append((Item)localObject);
    append(new Spacer(getWidth(), 2));
    localObject = createPlaceItem("Where are you now (GPS)", "Select");
    append((Item)localObject);
    append(new Spacer(getWidth(), 2));
    String[] arrayOfString = LandmarkManager.getInstance().getLandmarkNames();
    if (arrayOfString != null)
      try
      {
        // Names are appended in reverse, so the last name returned appears first.
        for (int i = arrayOfString.length - 1; i >= 0; i--) {
          localObject = createPlaceItem(new StringBuffer().append(arrayOfString[i]).append("").toString(), "Select");
          append((Item)localObject);
          append(new Spacer(getWidth(), 2));
        }
      } catch (Exception localException) {
        localException.printStackTrace();
      }
  }

  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    // Matched by label. Without a callback this does nothing except the rebuild below.
    if (paramCommand.getLabel().equals("Back"))
    {
      if (this.callback != null)
        this.callback.dismiss();
    }
    else if (paramCommand == List.SELECT_COMMAND)
    {
      List localList = (List)paramDisplayable;

      if (localList.getSelectedIndex() == 0)
      {
        try {
          GlobalController.getInstance().showScreen(new LocationSearchForm(this));
        }
        catch (Exception localException1)
        {
        }
      }
      else
      {
        if (localList.getSelectedIndex() == 1)
        {
          LandmarkManager.getInstance().setCurrentSource("GPS");
        }
        else
        {
          LandmarkManager.getInstance().setCurrentSource(localList.getString(localList.getSelectedIndex()));
        }

        if (this.returnAfterSelect)
        {
          returnToCaller();
        }

        rebuildItems();
        localList.getSelectedIndex();
      }
    }
    else if (!paramCommand.getLabel().equals("Delete Place"))
    {
      if (paramCommand.getLabel().equals("Main Menu"))
      {
        try {
          GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
        } catch (Exception localException2) {
          localException2.printStackTrace();
        }
      } else if (paramCommand.getLabel().equals("Quit")) {
        try {
          GlobalController.getInstance().getMidlet().exitApplication();
        } catch (Exception localException3) {
          localException3.printStackTrace();
        }
      }
    }
    // Every path, Back and Quit included, ends by rebuilding the items.
    rebuildItems();
  }

  /**
   * With no callback this falls back to the Back branch, which then only rebuilds.
   */
  public final void returnToCaller()
  {
    if (this.callback != null)
      this.callback.cancel();
    else
      commandAction(this.backCommand, this);
  }

  public final void commandAction(Command paramCommand, Item paramItem)
  {
    // Entries are recognised by their text, so a landmark named like a fixed entry behaves as that
    // entry.
    if (paramCommand.getLabel().equals("Select"))
    {
      StringItem localStringItem = (StringItem)paramItem;

      if (localStringItem.getText().equals("Where are you now (GPS)")) {
        LandmarkManager.getInstance().setCurrentSource("GPS");
        if (this.returnAfterSelect) {
          returnToCaller();
        }
        rebuildItems();
      } else if (!localStringItem.getText().equals("Add New Place")) {
        LandmarkManager.getInstance().setCurrentSource(localStringItem.getText());

        if (this.returnAfterSelect) {
          returnToCaller();
        }
        rebuildItems();
      } else {
        try {
          GlobalController.getInstance().showScreen(new LocationSearchForm(this));
        }
        catch (Exception localException1)
        {
        }
      }
    }
    else if (paramCommand.getLabel().equals("Delete Place")) {
      try {
        StringItem localStringItem = (StringItem)paramItem;
        Object localObject1 = localStringItem.getText();
        LandmarkManager.getInstance().removeLandmark((String)localObject1);
        // Each place item is followed by a spacer. Deleting twice at i removes both.
        for (int i = 0; i < size(); i++) {
          Object localObject2 = get(i);
          try
          {
            StringItem localStringItem2 = (StringItem)localObject2;
            if (localStringItem2.getText().equals(localObject1))
            {
              delete(i);
              delete(i);
            }
          }
          catch (ClassCastException localClassCastException)
          {
          }
          catch (Exception localException3)
          {
            localException3.printStackTrace();
          }
        }
      } catch (Exception localException2) {
        localException2.printStackTrace();
      }
    }
  }

  private StringItem createPlaceItem(String paramString1, String paramString2) {
    StringItem localStringItem = new StringItem(null, paramString1);
    localStringItem.setFont(UiResources.smallFont);
    localStringItem.addCommand(new Command(paramString2, 1, 1));
    // The two fixed entries never get a Delete command.
    if ((!paramString1.equals("Where are you now (GPS)")) && (!paramString1.equals("Add New Place")))
      localStringItem.addCommand(new Command("Delete Place", 1, 2));
    localStringItem.setItemCommandListener(this);
    return localStringItem;
  }
}
