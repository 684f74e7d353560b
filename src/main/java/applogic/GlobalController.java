package applogic;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Gives code without a MIDlet reference access to it. The most recently constructed instance is
 * the one getInstance returns.
 */
public final class GlobalController implements CommandListener {

    // A singleton of this class
    private static GlobalController instance = null; 
    private NearMe midlet = null;

    public GlobalController(NearMe midlet) {
        this.midlet = midlet;
        instance = this;
    }

    public static GlobalController getInstance() {
        // Null until NearMe.startApp constructs the controller.
        return instance;
    }

    /**
     * Throws when the controller was built with a null MIDlet. Every caller shown catches the
     * exception.
     */
    public final NearMe getMidlet() throws Exception {    
        if (midlet == null) {
            throw new Exception("RoundU is null in GlobalController");
        }      
        return midlet;
    }

    /**
     * Ignores all commands.
     */
    public final void commandAction(Command command, Displayable displayable) {
   }

    /**
     * Main method for showing a Displayable.
     * @param displayable The displayable to show
     * @throws java.lang.Exception
     */
    public final void showScreen(Displayable displayable) throws Exception {
         
        // Empty Displayable
        if(displayable == null) {
            // Rejects null before calling Display.
            throw new Exception("Cannot set Displayable to null");
        }        
        
        // Get the current display.
        Display display = Display.getDisplay(this.midlet);
                
        // Try to set the current Display
        try {
            // A failure is rethrown as a plain Exception that carries the screen title.
            display.setCurrent(displayable); // Set the new  current Displayable component, 
        }
        catch (Exception e) {
            throw new Exception("Error setting display to " + displayable.getTitle());
        }

    }
}
