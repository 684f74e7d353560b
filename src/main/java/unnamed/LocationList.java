/*
 * Shows location search results ten at a time and lets the user either drill into a region or pick
 * a concrete place. Each page is rendered into a fresh List; paging moves the 1-based offset and
 * asks SearchWaitForm for 11 results from it, and drilling in pushes the current ResultState onto
 * a stack so Back can restore it. Picking a place with coordinates stores it as a landmark, makes
 * it the current source and hands control back to the PlacesForm. When Back empties the stack,
 * control goes to the screen that first showed the results.
 */
package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;

public final class LocationList extends List implements CommandListener {

   /**
    * Snapshot of one result page: its 1-based start offset, items, title, query and search type.
    */
   public final class ResultState {

      public ResultState(LocationList l) {
         this.offset = 1;
      }

      public int offset;
      public ShowingInfo[] items;
      public String title;
      public String query;
      public int searchType;
   }

   /**
    * A failed addLandmark is ignored so the name is still made the current source; if rebuilding
    * or showing the places form fails, a fresh PlacesForm is shown instead.
    */
   private void setLocation(String name, double lat, double lon) throws Exception {
      try {
         LandmarkManager.getInstance().addLandmark(name, "Self-Locate", lat, lon);
      } catch (Exception e) {
      }
      LandmarkManager.getInstance().setCurrentSource(name);
      if (places.returnAfterSelect) {
         places.returnToCaller();
      } else {
         try {
            places.rebuildItems();
            GlobalController.getInstance().showScreen(places);
         } catch (Exception e) {
            GlobalController.getInstance().showScreen(new PlacesForm(null, null, 0, false));
         }
      }
   }

   private PlacesForm places;
   private Stack history = new Stack();

   public LocationList(PlacesForm places) {
      super("Locations", List.IMPLICIT);
      this.resultList = this;
      this.places = places;
   }

   /**
    * Saves the current page on the history stack and starts a blank one; popState undoes this, and
    * an empty stack yields a null state that tells Back to leave.
    */
   private void pushState() {
      this.history.push(this.state);
      this.state = new ResultState(this);
   }

   private void popState() {
      if (this.history.empty()) {
         this.state = null;
         return;
      }
      this.state = (ResultState) this.history.pop();
   }

   /**
    * Replaces the state with a fresh page at offset 1 whose items stay null until showResults or
    * updateResults sets them.
    */
   private void showLocation(String title, String query, int searchType) {
      this.state = new ResultState(this);
      this.state.offset = 1;
      this.state.title = title;
      this.state.query = query;
      this.state.searchType = searchType;
   }
   private Displayable returnScreen = null;
   private Displayable previousScreen;
   private ResultState state = null;
   private Command prevCommand = null;
   private Command nextCommand = null;
   private Command backCommand = null;
   private Command ignoreCommand = null;
   public List resultList = null;

   /**
    * Creates a state only when none exists, so a call after a drill-down keeps the drilled state's
    * offset.
    */
   public final void showResults(Displayable previous, String title, String query, ShowingInfo[] list, int searchType) {
      if (this.state == null) {
         this.state = new ResultState(this);
         this.state.offset = 1;
      }
      this.state.items = list;
      this.state.title = title;
      this.state.query = query;
      this.state.searchType = searchType;
      this.previousScreen = previous;
      showMatches();
   }

   /**
    * Every call builds a new List and new commands; commandAction compares by identity, so only
    * the commands of the latest list match.
    */
   private void showMatches() {
      Ticker title = new Ticker("Locations matching " + this.state.query);

      if (this.resultList != null) {
         this.resultList.deleteAll();
      }
      this.resultList = new List("Locations", List.IMPLICIT);

      this.resultList.setTicker(title);


      try {
         // At most ten names are listed, so a list index maps straight to the same index in
         // state.items.
         for (int i = 0, count = Math.min(10, this.state.items.length); i < count; i++) {
            this.resultList.append(this.state.items[i].getName(), null);
         }

         this.backCommand = new Command("Back", Command.BACK, 1);
         this.resultList.addCommand(this.backCommand);

         // openLocation asks for 11 items, so an eleventh one means another page exists.
         if (this.state.items.length > 10) {
            this.nextCommand = new Command(">> Next 10", Command.ITEM, 1);
            this.resultList.addCommand(this.nextCommand);
         }
         // With a 1-based offset, 1 has no previous page, while 11 after one Next does.
         if (this.state.offset > 10) {
            this.prevCommand = new Command("<< Prev 10", Command.ITEM, 1);
            this.resultList.addCommand(this.prevCommand);
         }

         this.resultList.setCommandListener(this);
         // Runs after the appends because it only styles entries already present.
         LocationList.applyListFont(this.resultList);
         try {
            GlobalController.getInstance().showScreen(this.resultList);
         } catch (Exception exe) {
            exe.printStackTrace();
         }
      } catch (Exception e) {
         LocationList.printException(e);
      }


   }

   private static void printException(Exception exe) {
      exe.printStackTrace();
   }

   private static void applyListFont(List list) {
      Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      for (int i = 0, count = list.size(); i < count; i++) {
         list.setFont(i, f);
      }
   }

   /**
    * Needs a state from an earlier showResults or drill-down; offset, title and query are kept and
    * only the items change.
    */
   public final void updateResults(ShowingInfo[] results) {
      this.state.items = results;
      this.showMatches();
   }

   public final void commandAction(Command c, Displayable d) {
      if (c == this.ignoreCommand) {
      } else if (c == this.nextCommand) {
         // The offset changes before openLocation reads it, so the second page asks for items from
         // 11.
         this.state.offset += 10;
         this.openLocation(this.state.title, this.state.query, this.state.searchType);
         return;
      } else if (c == this.prevCommand) {
         this.state.offset -= 10;
         this.openLocation(this.state.title, this.state.query, this.state.searchType);
         return;
      } else if (c == this.backCommand) {
         this.popState();
         if (this.state != null) {
            this.showMatches();
            return;
         }

         // Falls back to the screen passed to showResults while returnScreen is null.
         Displayable last = this.returnScreen == null ? this.previousScreen : this.returnScreen;
         try {
            GlobalController.getInstance().showScreen(last);
         } catch (Exception exe) {
            exe.printStackTrace();
         }
      } else if (c == List.SELECT_COMMAND) {
         List list = (List) d;
         try {
            int i = list.getSelectedIndex();
            ShowingInfo item = this.state.items[i];
            Viewport loc = item.getNearbyItem();

            // a point without coordinates stands for a region that is searched further
            if (loc != null && loc.getX() == 0 && loc.getY() == 0) {
               // Parsed before pushState, so a non-numeric id is caught below and leaves history
               // untouched. A non-negative id such as 42 becomes the new title; a negative one
               // keeps the previous title.
               int cell = Integer.parseInt(item.getContentId());
               String oldTitle = this.state.title;
               this.pushState();
               this.showLocation("", item.getName(), item.getTerm());
               if (cell >= 0) {
                  this.openLocation(item.getContentId(), item.getName(), item.getTerm());
                  this.state.title = item.getContentId();
               } else {
                  this.openLocation(oldTitle, item.getName(), item.getTerm());
                  this.state.title = oldTitle;
               }
            } else {
               this.setLocation(item.getName(), loc.getLatitude(), loc.getLongitude());
            }
         } catch (Exception e) {
         }
         return;
      }
   }

   private void openLocation(String title, String query, int searchType) {
      // Passes the current offset, a count of 11 (one more than a page) and previousScreen.
      SearchWaitForm waitform = new SearchWaitForm(this, searchType, title, query, this.state.offset, 11, this.previousScreen);
      try {
         GlobalController.getInstance().showScreen(waitform);
      } catch (Exception exe) {
         exe.printStackTrace();
      }
   }
}
