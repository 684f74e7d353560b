/*
 * Shows seven food categories as string items, each carrying its own Select item command. Choosing
 * one maps that command's priority to a numeric category code and a results title. It then shows a
 * GpsWaitForm if LandmarkManager reports no location source, and otherwise a LocationResultsForm
 * directly. Screen commands are matched by label text. From Cancellable, cancel opens results for
 * the last chosen category and dismiss shows this form again.
 */
package unnamed;

import applogic.UiResources;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

public final class RestaurantCategoryForm extends Form implements CommandListener, ItemCommandListener, Cancellable {
  public StringItem titleItem;
  public StringItem[] categoryItems;
  public Command mainMenuCommand;
  public Command changeLocationCommand;
  public Command selectCommand;
  public String[] categoryNames;
  public String locationName;
  public String locationPostcode;
  public String categoryCode;
  public String categoryTitle;

  public RestaurantCategoryForm() {
    // A null title is passed because titleItem is appended as the visible heading instead.
    super(null);
    // categoryNames must be set before initItems runs, since its length sizes categoryItems and
    // the Select loop.
    categoryNames = new String[]{"All", "Asian", "Indian", "Italian", "Seafood", "Vegetarian", "Pubs and Bars"};
    mainMenuCommand = null;
    changeLocationCommand = null;
    selectCommand = null;
    categoryCode = "";
    categoryTitle = "Restaurants";
    initItems();
    append(titleItem);
    append(new Spacer(getWidth(), 10));
    // A one-pixel spacer follows each category, so every item sits on its own row.
    for (int n = 0; n < categoryItems.length; n++) {
      append(categoryItems[n]);
      append(new Spacer(getWidth(), 1));
    }
    addCommand(mainMenuCommand);
    addCommand(changeLocationCommand);
    // Quit and Back are created inline and kept in no field, so commandAction can recognise them
    // only by their labels.
    addCommand(new Command("Quit", Command.SCREEN, 3));
    addCommand(new Command("Back", Command.BACK, 1));
    setCommandListener(this);
  }

  private void initItems() {
    titleItem = new StringItem(null, "Eating");
    titleItem.setFont(UiResources.largeBoldFont);
    categoryItems = new StringItem[categoryNames.length];
    mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
    changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);
    for (int n = 0; n < categoryNames.length; n++) {
      StringItem item = new StringItem(null, categoryNames[n]);
      item.setFont(UiResources.smallFont);
      // The priority carries the category index for the item command handler
      selectCommand = new Command("Select", Command.OK, n);
      item.addCommand(selectCommand);
      item.setItemCommandListener(this);
      categoryItems[n] = item;
    }
  }

  public final void commandAction(Command command, Displayable displayable) {
    // Dispatch compares labels, so renaming a command label here or in initItems breaks the match,
    // and the command then does nothing.
    if (command.getLabel().equals("Change Location")) {
      try {
        // This form is passed as the last argument to the PlacesForm opened for changing location.
        PlacesForm placesForm = new PlacesForm(null, null, 21, true, this);
        GlobalController.getInstance().showScreen(placesForm);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    } else if (command.getLabel().equals("Main Menu")) {
      try {
        GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    } else if (command.getLabel().equals("Quit")) {
      try {
        GlobalController.getInstance().getApp().exitApplication();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    } else if (command.getLabel().equals("Back")) {
      try {
        GlobalController.getInstance().showScreen(new EatingForm());
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  public final void commandAction(Command command, Item item) {
    // Priorities 0 to 6 match categoryNames; "All" and the default take the first title again.
    switch (command.getPriority()) {
      case 0:
        // The code is stored as a string because LocationResultsForm and cancel take it in that
        // form.
        categoryCode = String.valueOf(3388);
        categoryTitle = "Restaurants";
        break;
      case 1:
        categoryCode = String.valueOf(3383);
        categoryTitle = "Asian Restaurants";
        break;
      case 2:
        categoryCode = String.valueOf(3384);
        categoryTitle = "Indian Restaurants";
        break;
      case 3:
        categoryCode = String.valueOf(3385);
        categoryTitle = "Italian Restaurants";
        break;
      case 4:
        categoryCode = String.valueOf(3386);
        categoryTitle = "Seafood Restaurants";
        break;
      case 5:
        categoryCode = String.valueOf(3387);
        categoryTitle = "Vegetarian Restaurants";
        break;
      case 6:
        categoryCode = String.valueOf(3390);
        categoryTitle = "Pubs and Bars serving food";
        break;
      default:
        categoryCode = String.valueOf(3388);
        categoryTitle = "Restaurants";
        break;
    }
    // With no location source, the wait form gets the stored postcode and name; otherwise results
    // open immediately with the code and title set above.
    if (!LandmarkManager.getInstance().hasLocationSource()) {
      GpsWaitForm form = new GpsWaitForm(locationPostcode, locationName, 41, this);
      try {
        GlobalController.getInstance().showScreen(form);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    } else {
      LocationResultsForm form = new LocationResultsForm(categoryCode, categoryTitle, 0);
      try {
        GlobalController.getInstance().showScreen(form);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  public final void cancel() {
    // Uses whatever category was chosen last; before any choice these are the constructor values,
    // an empty code and "Restaurants".
    LocationResultsForm form = new LocationResultsForm(categoryCode, categoryTitle, 0);
    try {
      GlobalController.getInstance().showScreen(form);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Shows this same form instance again, so the category list appears unchanged.
   */
  public final void dismiss() {
    try {
      GlobalController.getInstance().showScreen(this);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
