/*
 * Lists saved places as selectable string items below two fixed entries, one for adding a place
 * and one for GPS; the chosen one becomes LandmarkManager's current source. Each item carries its
 * own Select command and, for saved places, Delete Place, handled by the item listener. The form's
 * own commands cover Back, Main Menu and Quit. When returnAfterSelect is set, choosing a place
 * hands control back through the Cancellable callback. LocationListScreen also uses
 * returnAfterSelect, returnToCaller and rebuildItems after a search result is picked.
 */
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

public final class PlacesForm extends Form
  implements CommandListener, ItemCommandListener
{
  /**
   * Read by LocationListScreen as well as by this form's selection handlers.
   */
  public boolean returnAfterSelect = false;
  /**
   * Optional. Without it, Back only rebuilds the items.
   */
  private Cancellable callback = null;

  private Command backCommand = null;

  public PlacesForm(String name, String address, int mode, boolean returnAfterSelect)
  {
    this(name, address, mode, returnAfterSelect, null);
  }

  public PlacesForm(String name, String address, int mode, boolean returnAfterSelect, Cancellable callback)
  {
    super("Places");

    this.callback = callback;
    this.returnAfterSelect = returnAfterSelect;

    this.backCommand = new Command("Back", Command.BACK, 2);
    addCommand(this.backCommand);

    addCommand(new Command("Main Menu", Command.SCREEN, 3));
    addCommand(new Command("Quit", Command.SCREEN, 4));

    setCommandListener(this);

    rebuildItems();
  }

  /**
   * Clears and repopulates the form, so it must run after any landmark change for the change to
   * show. Saved names are added in reverse: A, B, C appear as C, B, A below the fixed entries.
   * Each entry is followed by a 2-pixel spacer, which Delete Place relies on.
   */
  public final void rebuildItems()
  {
    deleteAll();

    StringItem item = createPlaceItem("Add New Place", "Select");
    append(item);
    append(new Spacer(getWidth(), 2));
    item = createPlaceItem("Where are you now (GPS)", "Select");
    append(item);
    append(new Spacer(getWidth(), 2));
    String[] names = LandmarkManager.getInstance().getLandmarkNames();
    if (names != null)
      try
      {
        for (int i = names.length - 1; i >= 0; i--) {
          item = createPlaceItem(names[i] + "", "Select");
          append(item);
          append(new Spacer(getWidth(), 2));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * Form commands are matched by label, and every branch, Back included, ends with rebuildItems.
   */
  public final void commandAction(Command command, Displayable displayable)
  {
    if (command.getLabel().equals("Back"))
    {
      if (this.callback != null)
        this.callback.dismiss();
    }
    else if (command == List.SELECT_COMMAND)
    {
      // Indexes 0 and 1 are the fixed entries; any other index uses the entry's own text as the
      // landmark name.
      List list = (List)displayable;

      if (list.getSelectedIndex() == 0)
      {
        try {
          GlobalController.getInstance().showScreen(new LocationSearchForm(this));
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        if (list.getSelectedIndex() == 1)
        {
          LandmarkManager.getInstance().setCurrentSource("GPS");
        }
        else
        {
          LandmarkManager.getInstance().setCurrentSource(list.getString(list.getSelectedIndex()));
        }

        if (this.returnAfterSelect)
        {
          returnToCaller();
        }

        rebuildItems();
      }
    }
    else if (!command.getLabel().equals("Delete Place"))
    {
      if (command.getLabel().equals("Main Menu"))
      {
        try {
          GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (command.getLabel().equals("Quit")) {
        try {
          GlobalController.getInstance().getMidlet().exitApplication();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    rebuildItems();
  }

  /**
   * With a callback this cancels it. Without one it runs Back on this form, which then only
   * rebuilds the items.
   */
  public final void returnToCaller()
  {
    if (this.callback != null)
      this.callback.cancel();
    else
      commandAction(this.backCommand, this);
  }

  /**
   * Item commands also dispatch on text, so a saved place named like a fixed entry behaves as that
   * entry.
   */
  public final void commandAction(Command command, Item item)
  {
    if (command.getLabel().equals("Select"))
    {
      StringItem placeItem = (StringItem)item;

      if (placeItem.getText().equals("Where are you now (GPS)")) {
        LandmarkManager.getInstance().setCurrentSource("GPS");
        if (this.returnAfterSelect) {
          returnToCaller();
        }
        rebuildItems();
      } else if (!placeItem.getText().equals("Add New Place")) {
        LandmarkManager.getInstance().setCurrentSource(placeItem.getText());

        if (this.returnAfterSelect) {
          returnToCaller();
        }
        rebuildItems();
      } else {
        try {
          GlobalController.getInstance().showScreen(new LocationSearchForm(this));
        }
        catch (Exception e)
        {
        }
      }
    }
    else if (command.getLabel().equals("Delete Place")) {
      try {
        StringItem placeItem = (StringItem)item;
        String name = placeItem.getText();
        LandmarkManager.getInstance().removeLandmark(name);
        // Each saved place is a StringItem followed by a Spacer. Deleting twice at i removes the
        // item, then the spacer that slid into its slot. Spacers fail the cast and are skipped by
        // the ClassCastException catch.
        for (int i = 0; i < size(); i++) {
          try
          {
            StringItem other = (StringItem)get(i);
            if (other.getText().equals(name))
            {
              delete(i);
              delete(i);
            }
          }
          catch (ClassCastException e)
          {
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private StringItem createPlaceItem(String text, String commandLabel) {
    StringItem item = new StringItem(null, text);
    item.setFont(UiResources.smallFont);
    item.addCommand(new Command(commandLabel, Command.SCREEN, 1));
    // The two fixed entries get no Delete Place command, so they cannot be removed.
    if ((!text.equals("Where are you now (GPS)")) && (!text.equals("Add New Place")))
      item.addCommand(new Command("Delete Place", Command.SCREEN, 2));
    item.setItemCommandListener(this);
    return item;
  }
}
