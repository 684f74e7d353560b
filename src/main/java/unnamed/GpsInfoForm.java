/*
 * Shows a read-only help screen about finding, saving and deleting locations, as four small-font
 * text blocks with thin spacers between them and a single Back command. The constructor builds all
 * the content and registers the form as its own command listener. commandAction ignores which
 * command fired and asks the global controller to show the screen that was passed to the
 * constructor.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

import applogic.GlobalController;

public final class GpsInfoForm 
extends Form 
implements CommandListener
{
    /**
     * Screen shown again on any command. It is set once in the constructor and never changed.
     */
    private Displayable returnScreen;
    /**
     * One small, plain system font, applied to each of the four text items.
     */
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    
    public GpsInfoForm(final Displayable screen) {
        
        super("GPS Information");
        
        returnScreen = screen;             
        
        // A null label means only the body text is shown, with no heading.
        StringItem item = new StringItem(null, "When using GPS to find your location make sure you have a clear view of the sky. If your location is not found after a few minutes or you are indoors, either move to a new location or use the select key to allow you to pick from a list of pre-stored locations or add a location by selecting options and add location using our self locate process.");
        item.setFont(font);
        append(item);
        // The form keeps the appended item, so clearing the local only frees the variable for the
        // next block.
        item = null;
        
        // A spacer two pixels high and as wide as the form separates one paragraph from the next.
        append(new Spacer(getWidth(), 2));
        
        item = new StringItem(null, "You can add favourite places to the Select Location screen either by using the process within the application or by using the Save locations process on the handset: Menu>Location services>My favourites>Add new place. This allows you to use locations obtained in other services such as \u2018Google Maps\u2019 to be saved and used in all locations services on your handset. Any location saved in \u2018Near Me\u2019 will automatically be saved into My Favourites and can be used in all your location services.");
        item.setFont(font);
        append(item);
        item = null;
        
        append(new Spacer(getWidth(), 2));
        
        item = new StringItem(null, "You can delete locations within the Near Me service including the 7 pre-stored City Centres if required. Any locations deleted with \u2018Near Me\u2019 will also be deleted from \u2018My Favourites\u2019 on the handset.");
        item.setFont(font);
        append(item);
        item = null;
        
        append(new Spacer(getWidth(), 2));
        
        item = new StringItem(null, "The self locate process within \u2018Near Me\u2019 allows you to search for locations by place name, postcode, rail stations and tube stations.");
        item.setFont(font);
        append(item);
        item = null;
        
        append(new Spacer(getWidth(), 2));
            
        //create and add the back command            
        addCommand(new Command("Back", Command.OK, 1));            
        
        //register the form to receive command events
        setCommandListener(this);
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    
    public final void commandAction(final Command action, final Displayable source) {
        
        // Any exception while switching screens is printed and swallowed, so it does not reach the
        // UI event thread and the form simply stays on display.
        try {
            
            // The Back command and any other command both end here, because neither action nor
            // source is checked.
            GlobalController.getInstance().showScreen(returnScreen);
        } 
        catch (Exception e) {
            
            e.printStackTrace();
        }
    }
}
