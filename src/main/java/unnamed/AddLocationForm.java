/*
 * Collects a place name or postcode and starts a search for it. Back returns to the PlacesForm
 * given at construction. Search needs at least three characters; it builds a LocationList tied to
 * that same previous screen and shows a SearchWaitForm carrying the entered text. If switching
 * screens throws, the exception is printed and the current screen stays.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class AddLocationForm extends Form implements CommandListener {
  public Command searchCommand;
  public TextField placeNameField;
  public Command backCommand;
  public PlacesForm previousScreen;

  public AddLocationForm(PlacesForm previousScreen) {
    super("Add Location");
    // These fields start null and are filled by buildUi, so buildUi must run before any command
    // arrives.
    this.searchCommand = null;
    this.placeNameField = null;
    this.backCommand = null;
    // Hold reference to previous screen
    this.previousScreen = previousScreen;
    buildUi();
  }

  private void buildUi() {
    // The field accepts at most 55 characters of any kind.
    placeNameField = new TextField("Input place name or postcode ", "", 55, TextField.ANY);
    append(placeNameField);
    StringItem fineOrderLabel = new StringItem("", "At least 3 characters please");
    append(fineOrderLabel);
    backCommand = new Command("Back", Command.BACK, 1);
    this.addCommand(backCommand);
    searchCommand = new Command("Search", Command.ITEM, 1);
    this.addCommand(searchCommand);
    this.setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable screen) {
    if (command == backCommand) {
      try {
        GlobalController.getInstance().showScreen(previousScreen);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (command == searchCommand && placeNameField.getString().length() > 2) {
      LocationList resultsPage = new LocationList(previousScreen);

      // The same entered text is passed twice, and this form is passed as the last argument.
      SearchWaitForm waitPage = new SearchWaitForm(resultsPage, 3319, placeNameField.getString(), placeNameField.getString(), 1, 11, this);
      try {
        GlobalController.getInstance().showScreen(waitPage);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
