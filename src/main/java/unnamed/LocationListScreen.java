package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;

import applogic.GlobalController;

/**
 * Shows location results ten at a time. A selected entry either drills into a further search or is
 * saved as a landmark and made current.
 */
public final class LocationListScreen extends List
  implements CommandListener
{
  /**
   * Holds earlier RequestParams. Back pops one level and returns to previousScreen only when this
   * is empty.
   */
  private Stack history = new Stack();
  private Command previousCommand;
  private List resultList;
  private RequestParams searchParams;
  private Displayable previousScreen;
  private Command backCommand;
  private Command nextCommand;
  private Command spareCommand;
  private PlacesForm owner;

  public LocationListScreen(PlacesForm paramLocationScreen)
  {
    super("Locations", 3);
    this.resultList = null;
    this.searchParams = null;

    this.previousCommand = (this.nextCommand = this.backCommand = this.spareCommand = null);

    // showResults later replaces this with a new List each time, so the list on screen is not this
    // object.
    this.resultList = this;
    this.owner = paramLocationScreen;
  }

  /**
   * The params object is reused, keeping its offset. Only the first call sets version to 1.
   */
  public final void search(Displayable paramDisplayable, String paramString1, String paramString2, ShowingInfo[] paramArrayOfMovieInfo, int paramInt)
  {
    Object localObject;
    if (this.searchParams == null)
    {
      localObject = new RequestParams(this);
      ((RequestParams)localObject).version = 1;
      this.searchParams = ((RequestParams)localObject);
    }
    this.searchParams.results = paramArrayOfMovieInfo;
    this.searchParams.name = paramString1;
    this.searchParams.query = paramString2;
    this.searchParams.status = paramInt;
    this.previousScreen = paramDisplayable;
    showResults();
  }

  private void showResults()
  {
    Object localObject = new Ticker("Locations matching " + this.searchParams.query);

    if (this.resultList != null) this.resultList.deleteAll();
    this.resultList = new List("Locations", 3);
    this.resultList.setTicker((Ticker)localObject);
    try
    {
      // At most 10 entries are shown. Null results throw and are only printed.
      int min = Math.min(10, this.searchParams.results.length);
      for (int i = 0; i < min; i++) {
        this.resultList.append(this.searchParams.results[i].getScreen(), null);
      }
      this.backCommand = new Command("Back", 2, 1);
      this.resultList.addCommand(this.backCommand);
      if (this.searchParams.results.length > 10)
      {
        this.nextCommand = new Command(">> Next 10", 8, 1);
        this.resultList.addCommand(this.nextCommand);
      }
      // version is the offset of the first entry: 1, then 11 after one Next. So Prev appears only
      // past the first page.
      if (this.searchParams.version > 10)
      {
        this.previousCommand = new Command("<< Prev 10", 8, 1);
        this.resultList.addCommand(this.previousCommand);
      }
      this.resultList.setCommandListener(this);
      applySmallFont(this.resultList);
      try
      {
        GlobalController.getInstance().showScreen(this.resultList);
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
  }

  private static void applySmallFont(List paramList) {
    Font localFont = Font.getFont(0, 0, 8);
    for (int i = 0; i < paramList.size(); i++)
      paramList.setFont(i, localFont);
  }

  public final void updateResults(ShowingInfo[] paramArrayOfMovieInfo)
  {
    this.searchParams.results = paramArrayOfMovieInfo;
    showResults();
  }

  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    if (paramCommand == null)
    {
      return;
    }

    if (paramCommand == this.nextCommand)
    {
      // Paging changes the offset by 10 and requests again through a WaitingForm rather than
      // slicing locally.
      this.searchParams.version += 10;
      openDetails(this.searchParams.name, this.searchParams.query, this.searchParams.status);

      return;
    }

    if (paramCommand == this.previousCommand)
    {
      this.searchParams.version -= 10;
      openDetails(this.searchParams.name, this.searchParams.query, this.searchParams.status);

      return;
    }

    if (paramCommand == this.backCommand)
    {
      if (this.history.empty())
        this.searchParams = null;
      else {
        this.searchParams = ((RequestParams)this.history.pop());
      }
      if (this.searchParams != null)
      {
        showResults();
        return;
      }

      Displayable localObject = this.previousScreen;
      try {
        GlobalController.getInstance().showScreen((Displayable)localObject);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    else
    {
      if (paramCommand == List.SELECT_COMMAND)
      {
        List localList = (List)paramDisplayable;
        int i = localList.getSelectedIndex();
        try
        {
          ShowingInfo localMovieInfo = this.searchParams.results[i];
          Viewport localCinemaInfo = localMovieInfo.getCinema();
          // A 0x0 viewport marks an entry to drill into. Other entries carry coordinates to store.
          if ((localCinemaInfo != null) && (localCinemaInfo.getWidth() == 0) && (localCinemaInfo.getHeight() == 0))
          {
            // A non-numeric admission throws here, and the outer catch then ignores the selection
            // silently.
            int i1 = Integer.parseInt(localMovieInfo.getAdmission());
            String str1 = this.searchParams.name;
            this.history.push(this.searchParams);
            this.searchParams = new RequestParams(this);
            String str2 = localMovieInfo.getScreen();
            int i2 = localMovieInfo.getIndex();
            this.searchParams = new RequestParams(this);
            this.searchParams.version = 1;
            this.searchParams.name = "";
            this.searchParams.query = str2;
            this.searchParams.status = i2;
            // A non-negative admission becomes the next request's name; otherwise the previous
            // name is kept.
            if (i1 >= 0)
            {
              openDetails(localMovieInfo.getAdmission(), localMovieInfo.getScreen(), localMovieInfo.getIndex());
              this.searchParams.name = localMovieInfo.getAdmission();
              return;
            }
            openDetails(str1, localMovieInfo.getScreen(), localMovieInfo.getIndex());
            this.searchParams.name = str1;
          }
          else
          {
            String str1 = localMovieInfo.getScreen();
            double d1 = localCinemaInfo.getLatitude();
            double d2 = localCinemaInfo.getLongitude();
            try {
              // Landmark save failures are ignored, and the entry still becomes the current
              // source.
              LandmarkManager.getInstance().addLandmark(str1, "Self-Locate", d1, d2);
            }
            catch (Exception localException3)
            {
            }
            LandmarkManager.getInstance().setCurrentSource(str1);

            if (this.owner.returnAfterSelect)
            {
              this.owner.returnToCaller();
              return;
            }
            try {
              this.owner.rebuildItems();
              GlobalController.getInstance().showScreen(this.owner);
              return;
            } catch (Exception localException2) {
              // If rebuilding or showing fails, a fresh PlacesForm with no callback is shown
              // instead.
              PlacesForm localLocationScreen2 = new PlacesForm(null, null, 0, false);
              GlobalController.getInstance().showScreen(localLocationScreen2);
            }
          }
        }
        catch (Exception localException1)
        {
        }
      }
    }
  }

  private void openDetails(String paramString1, String paramString2, int paramInt)
  {
    // Passes the current offset held in version.
    WaitingForm localWaitingForm = new WaitingForm(this, paramInt, paramString1, paramString2, this.searchParams.version, 11, this.previousScreen);
    try
    {
      GlobalController.getInstance().showScreen(localWaitingForm);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
