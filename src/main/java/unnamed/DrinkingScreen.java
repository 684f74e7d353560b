/*
 * Shows a "Drinking" menu with three text links, each carrying an OK command whose priority is the
 * link's index in menuLabels. Choosing a link shows results for that choice when LandmarkManager
 * reports a location source, or a GpsWaitForm with this screen as its Cancellable otherwise.
 * menuState records the last choice, and cancel() reads it to pick the screen to show, while
 * dismiss() shows this form again. Screen commands go to the main menu, open a PlacesForm to
 * change location, or exit the app.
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

public final class DrinkingScreen extends Form implements CommandListener, ItemCommandListener, Cancellable {

   /**
    * Header item
    */
   public StringItem headerItem;

   /**
    * @uml.property  name="menuItems"
    */
   public StringItem[] menuItems;

   /**
    * @uml.property  name="mainMenuCommand"
    * @uml.associationEnd  
    */
   public Command mainMenuCommand;

   /**
    * @uml.property  name="changeLocationCommand"
    * @uml.associationEnd  
    */
   public Command changeLocationCommand;
   
   /**
    * @uml.property  name="selectCommand"
    * @uml.associationEnd  
    */
   public Command    selectCommand;

   /**
    * @uml.property  name="menuLabels"
    */
   public String[]   menuLabels = {"All Bars & Pubs", "List Bars & Pubs by Name", "Reviewed Bars"};
   
   /**
    * Both are passed to GpsWaitForm; filter is set only by the "All Bars & Pubs" link and stays
    * null until that link is chosen.
    */
   public String filter;
	public String selectedLabel;
	/**
	 * Selects cancel()'s target: 2 after construction (show this form), 1, 3 and 4 set by the
	 * three links; -1 matches no case, so cancel() does nothing.
	 */
	private int menuState = -1;
	
   public DrinkingScreen() {
      
      // null title
      super(null);
      
      // build the items
      buildItems();
      
      // append the appropriate items
      append(headerItem);
      append (new Spacer(getWidth(), 10));
      
      // Each link is followed by a 1-pixel spacer, so the form holds the header, a spacer, then
      // link/spacer pairs.
      for (int i=0; i < menuItems.length; i++) 
      {
         append(menuItems[i]);
         append(new Spacer(getWidth(), 1));
      }
   
      addCommand(mainMenuCommand);
      addCommand(changeLocationCommand);
      addCommand (new Command("Quit", Command.SCREEN, 3));
      addCommand (new Command("Back", Command.BACK,   1));
      
      setCommandListener(this);
      
      // Set last so that a cancel() before any link is chosen shows this form again.
      menuState = 2;
   }
   
   /**
    * Builds the item objects.
    */
   private void buildItems() {
   
      // build header item
      headerItem = new StringItem(null, "Drinking");
      headerItem.setFont(UiResources.largeBoldFont);
      
      
      // build the menu items
      menuItems = new StringItem[menuLabels.length];
      
      // The constructor adds these two commands right after buildItems returns, so they must exist
      // by then.
      mainMenuCommand   = new Command("Main Menu", Command.SCREEN,        2);
      changeLocationCommand = new Command("Change Location", Command.SCREEN,        1);
      
         for (int i=0; i < menuLabels.length; i++) 
         {
            StringItem s = new StringItem(null, menuLabels[i]);
            s.setFont(UiResources.smallFont);
            
            // The priority is the link index i, which the item handler uses to look up menuLabels;
            // for example "Reviewed Bars" gets priority 2. The field ends up holding only the last
            // link's command.
            selectCommand = new Command("Select", Command.OK, i);
            s.addCommand(selectCommand);
            s.setItemCommandListener(this);
            menuItems[i] = s;
         }
      
   }
   
   public final void commandAction (final Command command, final 
         Displayable disp) {
   	// There is no else here, so "Change Location" is also tested by the next if, which matches
   	// none of its labels; only the PlacesForm is shown.
   	if (command.getLabel().equals("Change Location")){
			try
			{
				PlacesForm listForm = new PlacesForm (null, null, 21, true, this);
				GlobalController.getInstance().showScreen(listForm);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}		
   	}
      if (command.getLabel().equals("Main Menu") || command.getLabel().equals("Back")) {
         try {
            GlobalController.getInstance().showScreen(MenuCanvas.getInstance());
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if (command.getLabel().equals ("Quit")) {
         try {
            GlobalController.getInstance().getApp().exitApplication();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
   public final void commandAction(final Command cmd, final Item item) {
      StringItem str = (StringItem)item;
      
      // Links are told apart by their text; the priority is used only to read selectedLabel.
      if (str.getText().equals ("List Bars & Pubs by Name")) {
			// Set before the location check so that a later cancel() runs the by-name search
			// again.
			menuState = 3;
			if (LandmarkManager.getInstance().hasLocationSource())
			{
				try
				{
					// The ListByNameScreen constructor shows its own search form, so showScreen is
					// not called here.
					new ListByNameScreen (2, 0);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}				
			}
			else
			{
				// selectedLabel and filter are not set on this path and keep whatever an earlier
				// link left, possibly null.
				GpsWaitForm gwf = new GpsWaitForm(selectedLabel, filter, 
				      41, this);
				try
				{
					GlobalController.getInstance().showScreen(gwf);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		} else if (str.getText().equals ("All Bars & Pubs")){
		   selectedLabel = menuLabels[cmd.getPriority()];
   		   menuState = 1;
   		   
   		   
   		   filter = "111";
   		   if (LandmarkManager.getInstance().hasLocationSource())
   		   {
   		      try
   		      {
   		         GlobalController.getInstance().showScreen(new SearchResultsForm2(String.valueOf(3389), "All Bars & Pubs", 0));
   		      }
   		      catch (Exception e)
   		      {
   		         e.printStackTrace();
   		      }
   		   }
   		   else
   		   {
   		      GpsWaitForm gwf = new GpsWaitForm(selectedLabel, filter, 41, this);
   		      try
   		      {
   		         GlobalController.getInstance().showScreen(gwf);
   		      }
   		      catch (Exception e)
   		      {
   		         e.printStackTrace();
   		      }
   		   }
   		} else if (str.getText().equals ("Reviewed Bars")) {
   		   selectedLabel= menuLabels[cmd.getPriority()];
   		   menuState = 4;
   		   
   		   if (LandmarkManager.getInstance().hasLocationSource())
   		   {
   		      try
   		      {
   		         GlobalController.getInstance().showScreen(new SearchResultsForm2(String.valueOf(3376), "Reviewed Bars", 0));
   		      }
   		      catch (Exception e)
   		      {
   		         e.printStackTrace();
   		      }
   		   }
   		   else
   		   {
   		      GpsWaitForm gwf = new GpsWaitForm(selectedLabel, filter, 41, this);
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
		// The cases follow the states set in the link handler; cases 1, 3 and 4 open the same
		// results as the link did, and case 2 shows this form again.
		switch (menuState)
		{
			case 1:
				try
				{
				   GlobalController.getInstance().showScreen(new SearchResultsForm2(String.valueOf(3389), "Bars & Pubs", 0));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 2:
				try
				{
					GlobalController.getInstance().showScreen(this);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}							
				break;
			case 3:
				try
				{
				   new ListByNameScreen(2, 0);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}							
				break;
			case 4:
				try
				{
					  GlobalController.getInstance().showScreen(new SearchResultsForm2(String.valueOf(3376), "Reviewed Bars", 0));
			}
				catch (Exception e)
				{
					e.printStackTrace();
				}							
				break;
		}		
   }

   /* (non-Javadoc)
    * @see unnamed.Cancellable#dismiss()
    */
   public final void dismiss()
   {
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
