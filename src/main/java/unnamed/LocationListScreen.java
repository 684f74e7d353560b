/*
 * Shows search results ten at a time and lets the user page through them, drill into an entry, or
 * pick one as the current place. The current request lives in searchParams. Drilling in pushes it
 * on history and Back pops it, returning to previousScreen once the stack is empty. Pages and
 * drill-downs are requested by showing a WaitingForm, while updateResults redraws with new results
 * under the same params. Picking a plain entry stores it as a landmark, makes it the current
 * source and returns to the owning PlacesForm.
 */
package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;

import applogic.GlobalController;

public final class LocationListScreen extends List
  implements CommandListener
{
  /**
   * RequestParams saved on each drill-down, newest on top; Back restores them in reverse order.
   */
  private Stack history = new Stack();
  private Command previousCommand;
  /**
   * Starts as this object, but showResults empties it and replaces it with a new List on every
   * call, so this object itself is never the one shown there.
   */
  private List resultList;
  private RequestParams searchParams;
  private Displayable previousScreen;
  private Command backCommand;
  private Command nextCommand;
  private Command spareCommand;
  private PlacesForm owner;

  public LocationListScreen(PlacesForm owner)
  {
    super("Locations", List.IMPLICIT);
    this.resultList = null;
    this.searchParams = null;

    this.previousCommand = (this.nextCommand = this.backCommand = this.spareCommand = null);

    this.resultList = this;
    this.owner = owner;
  }

  /**
   * The params object is reused, keeping its offset. Only the first call sets the offset to 1.
   */
  public final void search(Displayable previousScreen, String name, String query, ShowingInfo[] results, int searchType)
  {
    if (this.searchParams == null)
    {
      this.searchParams = new RequestParams(this);
      this.searchParams.offset = 1;
    }
    this.searchParams.results = results;
    this.searchParams.name = name;
    this.searchParams.query = query;
    this.searchParams.searchType = searchType;
    this.previousScreen = previousScreen;
    showResults();
  }

  /**
   * Rebuilds the screen from searchParams: a new list with a ticker naming the query, at most the
   * first ten results, and freshly created Back, Next and Prev commands as needed. commandAction
   * compares against the fields holding these new objects.
   */
  private void showResults()
  {
    Ticker ticker = new Ticker("Locations matching " + this.searchParams.query);

    if (this.resultList != null) this.resultList.deleteAll();
    this.resultList = new List("Locations", List.IMPLICIT);
    this.resultList.setTicker(ticker);
    try
    {
      // With 25 results min is 10 and Next is added; with 7 results all seven show and there is no
      // Next. A null results array throws here, and the outer catch only prints it.
      int min = Math.min(10, this.searchParams.results.length);
      for (int i = 0; i < min; i++) {
        this.resultList.append(this.searchParams.results[i].getName(), null);
      }
      this.backCommand = new Command("Back", Command.BACK, 1);
      this.resultList.addCommand(this.backCommand);
      if (this.searchParams.results.length > 10)
      {
        this.nextCommand = new Command(">> Next 10", Command.ITEM, 1);
        this.resultList.addCommand(this.nextCommand);
      }
      // offset is the index of the first entry: 1, then 11 after one Next. So Prev appears only
      // past the first page.
      if (this.searchParams.offset > 10)
      {
        this.previousCommand = new Command("<< Prev 10", Command.ITEM, 1);
        this.resultList.addCommand(this.previousCommand);
      }
      this.resultList.setCommandListener(this);
      applySmallFont(this.resultList);
      try
      {
        GlobalController.getInstance().showScreen(this.resultList);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private static void applySmallFont(List list) {
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    for (int i = 0; i < list.size(); i++)
      list.setFont(i, font);
  }

  /**
   * searchParams must already exist. It is null before the first search and after Back empties the
   * history.
   */
  public final void updateResults(ShowingInfo[] results)
  {
    this.searchParams.results = results;
    showResults();
  }

  public final void commandAction(Command command, Displayable displayable)
  {
    if (command == null)
    {
      return;
    }

    // Next and Prev change the offset in place before openDetails reads it. From 1, Next sends 11,
    // and a following Prev sends 1 again.
    if (command == this.nextCommand)
    {
      this.searchParams.offset += 10;
      openDetails(this.searchParams.name, this.searchParams.query, this.searchParams.searchType);

      return;
    }

    if (command == this.previousCommand)
    {
      this.searchParams.offset -= 10;
      openDetails(this.searchParams.name, this.searchParams.query, this.searchParams.searchType);

      return;
    }

    // An empty history clears searchParams, so the next search starts over at offset 1. Otherwise
    // the popped params are redrawn as saved, offset included.
    if (command == this.backCommand)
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

      try {
        GlobalController.getInstance().showScreen(this.previousScreen);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      if (command == List.SELECT_COMMAND)
      {
        // The selected index maps straight into results because showResults appended the first ten
        // in order.
        List list = (List)displayable;
        int i = list.getSelectedIndex();
        try
        {
          ShowingInfo entry = this.searchParams.results[i];
          Viewport nearbyItem = entry.getNearbyItem();
          // A nearby item at map 0,0 marks an entry to drill into. Other entries carry coordinates
          // to store.
          if ((nearbyItem != null) && (nearbyItem.getX() == 0) && (nearbyItem.getY() == 0))
          {
            // A non-numeric content id throws here, and the outer catch then ignores the selection
            // silently.
            int contentId = Integer.parseInt(entry.getContentId());
            String name = this.searchParams.name;
            // The current params are pushed before being replaced. The new params must be in place
            // before openDetails, which reads their offset of 1.
            this.history.push(this.searchParams);
            String query = entry.getName();
            int searchType = entry.getTerm();
            this.searchParams = new RequestParams(this);
            this.searchParams.offset = 1;
            this.searchParams.name = "";
            this.searchParams.query = query;
            this.searchParams.searchType = searchType;
            // A non-negative content id becomes the next request's name; otherwise the previous
            // name is kept.
            if (contentId >= 0)
            {
              openDetails(entry.getContentId(), entry.getName(), entry.getTerm());
              this.searchParams.name = entry.getContentId();
              return;
            }
            openDetails(name, entry.getName(), entry.getTerm());
            this.searchParams.name = name;
          }
          else
          {
            // A null nearby item throws at getLatitude here, and the outer catch ignores the
            // selection.
            String name = entry.getName();
            double latitude = nearbyItem.getLatitude();
            double longitude = nearbyItem.getLongitude();
            // A failed addLandmark is ignored, and the name still becomes the current source.
            try {
              LandmarkManager.getInstance().addLandmark(name, "Self-Locate", latitude, longitude);
            }
            catch (Exception e)
            {
            }
            LandmarkManager.getInstance().setCurrentSource(name);

            // With returnAfterSelect set, the owner hands control back to its caller. Otherwise
            // its items are rebuilt so the new landmark shows; if that throws, a fresh PlacesForm
            // without a callback is shown instead.
            if (this.owner.returnAfterSelect)
            {
              this.owner.returnToCaller();
              return;
            }
            try {
              this.owner.rebuildItems();
              GlobalController.getInstance().showScreen(this.owner);
              return;
            } catch (Exception e) {
              PlacesForm places = new PlacesForm(null, null, 0, false);
              GlobalController.getInstance().showScreen(places);
            }
          }
        }
        catch (Exception e)
        {
        }
      }
    }
  }

  /**
   * Name, query and search type come from the caller rather than searchParams, so a drill-down can
   * pass the selected entry's values.
   */
  private void openDetails(String name, String query, int searchType)
  {
    // Passes the current offset.
    WaitingForm waitingForm = new WaitingForm(this, searchType, name, query, this.searchParams.offset, 11, this.previousScreen);
    try
    {
      GlobalController.getInstance().showScreen(waitingForm);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
