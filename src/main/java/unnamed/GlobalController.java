/*
 * Holds the application object and switches the visible screen for the other screens. The
 * constructor stores itself in a static field, so getInstance returns the most recently
 * constructed controller, and null before the first one. showScreen rejects null and wraps any
 * setCurrent failure in an Exception carrying the screen title, and getApp throws when no app was
 * given.
 */
package unnamed;

import applogic.NearMe;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class GlobalController implements CommandListener{


	private static GlobalController instance = null;
	
	private NearMe app = null;
	
	public GlobalController(NearMe app){
		this.app = app;
		instance = this;
	}
	
	
	public static GlobalController getInstance(){		
		return instance;
	}
	
	public NearMe getApp() throws Exception{
		if(app != null)
			return app;
		throw new Exception("RoundU is null in GlobalController");
	}

	public void commandAction(Command command, Displayable displayable) {
		
	}
	public void showScreen(Displayable s) throws Exception
	{
		if (s==null)
		{
		    throw new Exception("Cannot set Displayable to null");
		}
			
		Display display = Display.getDisplay(app);
		try
		{
		    display.setCurrent(s);
		}
		catch(Exception e)
		{
		     throw new Exception("Error setting display to "+s.getTitle());
		}
	}
	

}
