/*
 * Lets the user type a place name or postcode and search for it, and returns to the given
 * PlacesForm on Back. A search runs only for three or more characters. It opens a WaitingForm that
 * holds a new LocationListScreen tied to the same PlacesForm, with this form passed as the last
 * argument.
 */
package unnamed;

import applogic.GlobalController;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class LocationSearchForm extends Form implements CommandListener {

    private TextField placeField = null;

    private PlacesForm parent;
    private Command searchCommand = null;
    private Command backCommand = null;

    public LocationSearchForm(PlacesForm par) {
        super("Add Location");

        parent = par;

        placeField = new TextField("Input place name or postcode ", "", 55, TextField.ANY);
        append(placeField);
        append(new StringItem("", "At least 3 characters please"));
        backCommand = new Command("Back", Command.BACK, 1);
        addCommand(backCommand);
        searchCommand = new Command("Search", Command.ITEM, 1);
        addCommand(searchCommand);

        setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable d) {
        if(c == backCommand) {
            try {
                GlobalController.getInstance().showScreen(parent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if(c == searchCommand) {
            // Input of two characters or fewer is ignored and no new message appears; the static
            // hint below the field is the only guidance.
            if(placeField.getString().length() > 2) {
                LocationListScreen lls = new LocationListScreen(parent);

                WaitingForm wf = new WaitingForm(lls, 3319, placeField.getString(), placeField.getString(), 1, 11, this);
                try {
                    GlobalController.getInstance().showScreen(wf);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
