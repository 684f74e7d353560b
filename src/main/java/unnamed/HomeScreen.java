package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

/**
 * Cinema screen: a heading, a "Nearest Cinema" link and a top films list that onPlacesLoaded fills in
 * when the fetch returns.
 */
public final class HomeScreen extends Form implements ErrorListener,
	ResultsListener2, CommandListener, ItemCommandListener, Cancellable
{

	/**
	 * @uml.property  name="headingFont"
	 */
	private Font headingFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_LARGE);

	/**
	 * @uml.property  name="smallFont"
	 */
	private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	/**
	 * @uml.property  name="cinemas"
	 */
	public KeyValuePair[] cinemas;

	/**
	 * Nearest Cinema Label
	 */
	public StringItem nearestItem = null;

	/**
	 * @uml.property  name="changeLocationCommand"
	 * @uml.associationEnd  
	 */
	private Command changeLocationCommand;

	/**
	 * @uml.property  name="selectedAddress"
	 */
	public String selectedAddress;

	/**
	 * @uml.property  name="selectedName"
	 */
	public String selectedName;

	/**
	 * @uml.property  name="state"
	 */
	private int state = -1;

	/**
	 * @uml.property  name="fetcher"
	 */
	public ServiceTask fetcher;

	public HomeScreen()
	{
		super("Cinema");
	
		changeLocationCommand = new Command("Change Location", Command.SCREEN, 1);
		this.addCommand(changeLocationCommand);
		
		this.addCommand(new Command("Main Menu", Command.SCREEN, 2));
		this.addCommand(new Command("Back", Command.BACK, 1));
		this.addCommand(new Command("Quit", Command.SCREEN, 3));

		// This is the Heading Item
		StringItem s = new StringItem(null, "See a Movie");
		s.setFont(headingFont);
		this.append(s);

		// Append Spacer
		this.append(new Spacer(this.getWidth(), 4));

		// This is the Nearest Cinema Item
		this.nearestItem = new StringItem(null, "Nearest Cinema");
		this.nearestItem.setFont(smallFont);
		this.append(this.nearestItem);
		this.nearestItem.setItemCommandListener(this);
		this.nearestItem.addCommand(new Command("Go", Command.OK, 1));

		// Append Spacer
		this.append(new Spacer(this.getWidth(), 10));

		// This is the Top Films Item
		StringItem s2 = new StringItem(null, "Top Films");
		s2.setFont(headingFont);
		this.append(s2);

		// Append Spacer
		this.append(new Spacer(this.getWidth(), 4));
		
		// Placeholder until the films arrive
		this.append("Getting Top Films.....");

		
		this.setCommandListener(this);
		// Started after the placeholder is appended, because onPlacesLoaded removes that placeholder
		// by its fixed index.
		this.fetcher = ServiceTask.startCinemaListFetch(new ZoomRange(), this);
	}

	/* (non-Javadoc)
	 * @see unnamed.ErrorListener#onError(int, java.lang.String)
	 */
	public final void onError(int code, String error)
	{
		Alert alert = new Alert("Network Error");
		alert.setType(AlertType.ERROR);
		// Timeout is in milliseconds, so 5000 is 5 seconds. After that the display moves to
		// MenuCanvas, the second argument to setCurrent.
		alert.setTimeout(5000);
		alert.setString(error);
		
		try
		{
			Display display = Display.getDisplay(GlobalController.getInstance().getApp());
			display.setCurrent(alert, MenuCanvas.getInstance());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

	/**
	 * Using the cinema array, build up a display
	 * 
	 * @param cin
	 */
	public final void onPlacesLoaded(KeyValuePair[] cin)
	{
		cinemas = cin;

		// first delete the "Getting Top Films" message
		this.delete(6);

		// loop through the cinemas and display a text item for each one
		for (int i = 0; i < cin.length; i++)
		{

			StringItem s = new StringItem(null, cin[i].getKey());
			s.setFont(smallFont);
			// The priority carries the cinema's index in cin. The "Details" handler reads it back
			// to index cinemas.
			s.addCommand(new Command("Details", Command.OK, i));
			s.setItemCommandListener(this);
			this.append(s);

			// Append Spacer
			this.append(new Spacer(this.getWidth(), 3));
		}

	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public final void commandAction(Command cmd, Displayable disp)
	{
		if (cmd.getLabel().equals("Main Menu") || cmd.getLabel().equals("Back"))
		{
			// Stops the top-films fetch before leaving this screen.
			this.fetcher.stop();
			try
			{
				GlobalController.getInstance().showScreen(
						MenuCanvas.getInstance());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (cmd.getLabel().equals("Quit"))
		{
			try
			{
				GlobalController.getInstance().getApp().exitApplication();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}		
		else if(cmd.getLabel().equals("Change Location")){
			// This screen is passed as the Cancellable, so the places form can come back through
			// cancel() or dismiss().
			PlacesForm listForm = new PlacesForm (null, null, 13, true, this);
			try
			{
				GlobalController.getInstance().showScreen(listForm);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}			
			
		}
		else if (cmd == List.SELECT_COMMAND)
		{
			List list = (List) disp;
			int idx = list.getSelectedIndex();

			String address = cinemas[idx].getValue();
			String name = cinemas[idx].getKey();
			if (LandmarkManager.getInstance().hasLocationSource())
			{
				// nothing to do once a location is known
			}
			else
			{
				GpsWaitForm gwf = new GpsWaitForm(name, address,
						12);
				try
				{
					GlobalController.getInstance().showScreen(gwf);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.ItemCommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Item)
	 */
	public final void commandAction(Command cmd, Item item)
	{

		if (cmd.getLabel().equals("Go"))
		{
			
			
			if (LandmarkManager.getInstance().hasLocationSource())
			{
				// display form nearest cinemas
				try
				{
					GlobalController.getInstance().showScreen(new ShowingsForm());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				GpsWaitForm gwf = new GpsWaitForm(null, null,
						11, this);
				// Makes cancel() open the nearest-cinema ShowingsForm.
				this.state = 2;
				try
				{
					GlobalController.getInstance().showScreen(gwf);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
		}
		else if (cmd.getLabel().equals("Details"))
		{
			// The priority is the array index set in onPlacesLoaded, so cinemas must still be the
			// array those items were built from.
			this.selectedName = cinemas[cmd.getPriority()].getKey();
			this.selectedAddress = cinemas[cmd.getPriority()].getValue();
			if (LandmarkManager.getInstance().hasLocationSource())
			{
				new FilmShowtimesForm(selectedName, selectedAddress, cinemas);
			}
			else
			{
				GpsWaitForm gwf = new GpsWaitForm(this.selectedName,
						this.selectedAddress, 12,
						this);
				// Makes cancel() reopen showtimes for the cinema stored just above.
				this.state = 1;
				try
				{
					GlobalController.getInstance().showScreen(gwf);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.Cancellable#cancel()
	 */
	public final void cancel()
	{
		// -1 (nothing chosen yet) shows this screen again, 1 reopens showtimes for selectedName
		// and selectedAddress, and 2 opens ShowingsForm. Any other value does nothing.
		switch (this.state)
		{
			case -1:
				try
				{
					GlobalController.getInstance().showScreen(this);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 1:
				new FilmShowtimesForm(this.selectedName, this.selectedAddress,
						this.cinemas);
				break;

			case 2:
				try
				{
					GlobalController.getInstance().showScreen(new ShowingsForm());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.Cancellable#dismiss()
	 */
	public final void dismiss()
	{
		// Always returns to this screen, whatever state holds.
		try
		{
			GlobalController.getInstance().showScreen(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
