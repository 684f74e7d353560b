/*
 * Form that shows one venue from a result array and lets the user step to its neighbours. The
 * constructor stores the array, the position and the screen to return to, then showItem clears the
 * form and rebuilds it, and getRefreshCommands supplies the ">> " and "<< " command labels that
 * name the next and previous venues. The Displayable commandAction dispatches on label text: for a
 * step command it strips the three-character prefix, finds the venue by business name and shows a
 * new ResultsScreen at that position. The Item commandAction handles dialling and the Full Review
 * link, and loadImage is a standalone blocking HTTP image fetch.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;

import applogic.UiResources;

public final class ResultsScreen
  extends Form
  implements ItemCommandListener, CommandListener {

  /** Index of the item selected to view. */
  private int index = -1;
  /**
   * Venue currently shown; set by showItem and read by the item command handler for the phone
   * number and for the review screen.
   */
  private Venue3 selected = null;
  /**
   * Passed unchanged to every ResultsScreen created by stepping, so Back from any stepped-to venue
   * goes to this same screen, not to the venue viewed before it.
   */
  private Displayable previousScreen = null;
  /**
   * The whole result array, shared by every screen created from this one; showItem reads
   * items[index].
   */
  private Venue3[] items = null;

  private Command backCommand;

  private Command quitCommand;


  private Command mainMenuCommand;

  ResultsScreen(int index, Displayable previousScreen, 
    Venue3[] items) {
    // No title; the venue name is appended as the first item instead.
    super(null);

    Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    this.index = index;
    this.previousScreen = previousScreen;
    this.items = items;

    new Command("Cancel", Command.CANCEL, 1);
    backCommand = new Command("Back", Command.BACK, 2);
    new Command("Next",Command.OK,0);
    mainMenuCommand = new Command("Main Menu", Command.SCREEN, 2);
    quitCommand  = new Command("Quit", Command.EXIT, 3);

    //
    // Setup the Form to show the information.
    //
    setCommandListener(this);
    // items[index] must exist, because an index out of range throws here; a null entry is handled
    // by showItem's no-data branch.
    showItem(this.items[index]);
  }

  //Receive events from interaction on the form.
  public final void commandAction(Command c, Displayable d) {
    // Commands are told apart only by their label text, so each test here must match the label
    // given when the Command was built.
    if( c.getLabel().equals( "Back" ) ) {
      try {
        applogic.GlobalController.getInstance().showScreen(previousScreen);
      }
      catch( Exception ex ) {
        ex.printStackTrace();
      }
    }
    else if( c.getLabel().equals("Next")) {
      try
      {
        // The new screen reads items[index + 1] in its constructor, so index + 1 must be a valid
        // position.
        applogic.GlobalController.getInstance().showScreen(new ResultsScreen(
          index+1,previousScreen,items));
      }
      catch( Exception ex )
      {
        ex.printStackTrace();
      }
    }
    else if( c.getLabel().equals( "Main Menu" ) ) {
      try {
        applogic.GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
      }
      catch( Exception ex ) {
        ex.printStackTrace();
      }
    }
    else if( c.getLabel().equals( "Quit" ) ) {
      try {
        applogic.GlobalController.getInstance().getMidlet().exitApplication();
      }
      catch( Exception ex ) {
        ex.printStackTrace();
      }
    }
    else if( c.getLabel().length() >= 3 ) {
      for( int x= 0; x < items.length; x++ ) {
        // Names are compared exactly, so with duplicate names showScreen is called once for each
        // match.
        if( items[x].getBusiness().getName().equals(c.getLabel().substring(3)) ) {
          try {
            applogic.GlobalController.getInstance().showScreen(
              new ResultsScreen(x,previousScreen,items));
            }
            catch( Exception ex ) {
              ex.printStackTrace();
            }
          }
        }
      }
  }

  //This will fill the Form with the selected item.
  private void showItem(Venue3 item) {
    // A null entry still gets Back, Main Menu and Quit, so the user can leave the screen.
    if( item == null )
    {
      this.deleteAll();
      append("No Data has been recieved.");
      addCommand(this.backCommand);
      addCommand(this.mainMenuCommand);
      addCommand(this.quitCommand);
      return;
    }
    // deleteAll removes only the form's items; commands added earlier stay attached to the form.
    this.deleteAll();
    selected = item;

    addCommand(backCommand);
    addCommand(this.mainMenuCommand);
    addCommand(this.quitCommand);

    //Build the refresh commands.
    String [] strRefreshItems = getRefreshCommands();
    // The array has two slots, next then previous; a slot stays null when there is no neighbour on
    // that side and is skipped below.
    if( strRefreshItems !=null ) {
      for( int x=0; x < strRefreshItems.length; x++ ) {
        String i = strRefreshItems[x];
        if( i != null ) {
          // Priority equals the slot, so the next-venue command gets 0 and the previous-venue
          // command gets 1.
          addCommand(new Command( i,Command.SCREEN, x ));
        }
      }
    }
    //Add tname.
    StringItem tnameItem = new StringItem(null, item.getBusiness().getName() + "\n",Item.LAYOUT_DEFAULT);
    // The name is always the first item, at position 0, in both layouts.
    tnameItem.setFont(UiResources.largeBoldFont);
    this.append(tnameItem);

    // When there is no review and the phone string is empty, an OK command with an empty label is
    // added; commandAction matches that label to no branch.
    if(!item.isReviewed() && item.getBusiness().getPhone().length()<1) {
      addCommand( new Command("",Command.OK,0));
    }

    //item is open thereby is able to display more details.
    if( item.isReviewed() && item.getBusiness().getReview().length() > 1 ) {
      // Create image item for the thumbnail.
      if( !item.getImageUrl().equals("") ) {
        // Reached only for a reviewed venue whose review is longer than one character and whose
        // image URL is not empty; every other venue gets the shorter layout in the else branch.
        String thumbUrl = item.getImageUrl();
        // At this point size() is 1, the position just after the name item, and that is the index
        // the task is given. The download runs on its own thread, so building the rest of the form
        // does not wait for it.
        ImageLoadTask task = new ImageLoadTask(this, this, this.size(),thumbUrl);
        new Thread(task).start();
      }

      //Add the website
      if( item.getSpecialOffer() != null && !item.getSpecialOffer().equals("")) {
        // Shown only when the offer is non-null and non-empty; each text block is followed by a
        // spacer 10 pixels high and the width of the form.
        StringItem itemWebsite = new StringItem(null, item.getSpecialOffer() + "\n",Item.LAYOUT_DEFAULT);
        itemWebsite.setFont(UiResources.smallFont);
        itemWebsite.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        this.append(itemWebsite);
        this.append(new Spacer(this.getWidth(), 10));
      }

      // Business name
      if( item.getBusiness().getOpeningTimes() != null && !item.getBusiness().getOpeningTimes().equals("")) {
        // The opening-times text gets the same small-font block and spacer treatment as the offer
        // above.
        StringItem itemEmail = new StringItem(null, item.getBusiness().getOpeningTimes() + "\n",Item.LAYOUT_DEFAULT);
        itemEmail.setFont(UiResources.smallFont);
        itemEmail.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        this.append(itemEmail);
        this.append(new Spacer(this.getWidth(), 10));
      }

      // Features
      if( item.getFeatures() != null && !item.getFeatures().equals("")) {
        // The features text is prefixed with a label and is skipped when null or empty.
        StringItem itemTags = new StringItem(null, 
          "Features: " +  item.getFeatures(),Item.LAYOUT_DEFAULT);
        itemTags.setFont(UiResources.smallFont);
        itemTags.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        this.append(itemTags);
        this.append(new Spacer(this.getWidth(), 10));
      }

      if(item.isReviewed() && item.getBusiness().getReview().length() > 1)
      {
         StringBuffer impressItem = new StringBuffer();
         String full_common = item.getBusiness().getReview();
         String impressSplited       = full_common;
         // Shorten long reviews to the last whole word within 80 characters.
         if (full_common.length() > 80) {
               // Example: for a 100-character review, the first 80 characters are kept; if their
               // last space is at position 74, the shown text is those 74 characters plus "...".
               // With no space at all, the cut is at 80.
               String truncated = full_common.substring(0, 80);
               int lastSpace = truncated.lastIndexOf(' ');
               String trimmed = truncated.substring(0, lastSpace < 0 ? 80 : lastSpace);
               impressSplited = trimmed + "...";
         }
         impressItem.append(impressSplited + " ");
         StringItem itemCommon = new StringItem(null,impressItem.toString(), Item.LAYOUT_DEFAULT);
         itemCommon.setFont(UiResources.smallFont);
         itemCommon.setLayout(Item.LAYOUT_NEWLINE_AFTER);
         this.append(itemCommon);
         this.append(new Spacer(this.getWidth(), 10));

         // The trailing newline is stripped by trim() in the item handler, which matches the text
         // "Full Review" to open a ReviewScreen for the selected venue.
         StringItem fullReviewItem = new StringItem(null, "Full Review" + '\n', Item.LAYOUT_DEFAULT);
         fullReviewItem.setFont(UiResources.smallFont);
         fullReviewItem.setItemCommandListener(this);
         fullReviewItem.addCommand(new Command("Select", Command.ITEM, 1));
         fullReviewItem.setLayout(Item.LAYOUT_NEWLINE_AFTER);
         this.append(fullReviewItem);
         this.append(new Spacer(this.getWidth(), 10));
      }

       // Menu
      if(item.getMenus() !=null) {
        // The menu link is added whenever getMenus() is non-null; its Select command reaches the
        // item handler, which takes no action for it.
        StringItem viewMenu = new StringItem(null,"View Menu"+'\n',Item.LAYOUT_DEFAULT);
        viewMenu.setFont(UiResources.smallFont);
        viewMenu.setItemCommandListener(this);
        viewMenu.addCommand(new Command("Select",Command.ITEM,1));
        viewMenu.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        this.append(viewMenu);
        this.append(new Spacer(this.getWidth(), 10));
      }

      // Map
      QualifiedCoordinates [] coordinate = {new QualifiedCoordinates(
      item.getBusiness().getLocation().getLatitude(),
      item.getBusiness().getLocation().getLongitude(),1,1,1)};
      // One coordinate from the business location, with altitude and both accuracies set to 1, is
      // turned into a map item, centred on the form.
      Item mapItem = MapController.open(coordinate,1);
      mapItem.setLayout(Item.LAYOUT_CENTER);
      this.append(mapItem);

      // Title
      StringItem location = new StringItem(null, item.getBusiness().getName() + "\n",Item.LAYOUT_DEFAULT);
      location.setFont(UiResources.smallFont);
      location.setLayout(Item.LAYOUT_NEWLINE_AFTER);
      this.append(location);

      //Add address lines.
      String[] strLines = UiResources.splitAddress(item.getBusiness().getLocation());
      for (int x = 0; x < strLines.length; x++) {
            StringItem addressItem = new StringItem(null, strLines[x] + "\n");
            addressItem.setFont(UiResources.smallFont);
            this.append(addressItem);
      }

      // Add phone.
      if( !item.getBusiness().getPhone().equals("") ) {
        // The phone is shown as a hyperlink carrying a Call command; the item handler dials the
        // selected venue's phone, not this item's text.
        StringItem phoneItem = new StringItem(null,item.getBusiness().getPhone()+"\n",Item.HYPERLINK);
        phoneItem.addCommand(new Command("Call",Command.ITEM,2));
        phoneItem.setFont(UiResources.smallBoldFont);
        phoneItem.setItemCommandListener(this);
        this.append(phoneItem);
      }
    }
    else { // Venue is closed
      // Shorter layout: address lines, then the phone if present, then the map; it has no spacers
      // or review text.
      String[] strAddress = UiResources.splitAddress(item.getBusiness().getLocation());
      for (int x = 0; x < strAddress.length; x++) {
        StringItem itemAddress = new StringItem(null, strAddress[x] + "\n");
        itemAddress.setFont(UiResources.smallFont);
        this.append(itemAddress);
      }
      // Phone, if any.
      try {
        // A null phone or business throws here, and the empty catch below just leaves out the
        // phone line.
        if( !item.getBusiness().getPhone().equals("")) {
          StringItem phoneItem2 = new StringItem(null,item.getBusiness().getPhone()+"\n",Item.HYPERLINK);
          phoneItem2.addCommand(new Command("Call",Command.ITEM,2));
          phoneItem2.setItemCommandListener(this);
          this.append(phoneItem2);
        }
      } catch( NullPointerException e ) {}

      // Add a map image.
      QualifiedCoordinates [] coordinate = {new QualifiedCoordinates(
        item.getBusiness().getLocation().getLatitude(),
        item.getBusiness().getLocation().getLongitude(),1,1,1)};
      Item mapItem = MapController.open(coordinate,1);
      mapItem.setLayout(Item.LAYOUT_CENTER);
      this.append(mapItem);
    }
  }

  /**
   * Builds the two step labels from the neighbours of index. Example: index 0 in a 3-item array
   * gives {">> " + name of items[1], null}. Returns null only when the array is null.
   */
  private String[] getRefreshCommands() {
    int n = index;
    final ResultsScreen form = this;
    String[] items = new String[2];
    if( form.items == null)
      return null;
    else
    { if( n + 1 < form.items.length )
      {
        items[0] = ">> " + form.items[n + 1].getBusiness().getName();
      }
      if( n - 1 > -1 )
      {
        items[1] = "<< " + form.items[n - 1].getBusiness().getName();
      }
      return items;
    }
  }

/**
 * Blocking GET of an image. Any failure, including a failed open, a status other than 200, or a
 * missing length, ends in an empty catch and returns null.
 */
public static Image loadImage(String strLogoUrl)
{
  HttpConnection connection = null;
  DataInputStream input = null;
  int length;
  Image img=null;
  try
  {
    connection =
    (HttpConnection)Connector.open(strLogoUrl);
  }
    catch (Exception e)
  {
  }
  try
  {
    connection.setRequestMethod(HttpConnection.GET);
    // Headers sent with the request: a MIDP-style user agent, an English language tag and a
    // request to close the connection after the response.
    connection.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
    connection.setRequestProperty("Content-Language", "en-US");

    connection.setRequestProperty("Connection", "close");

    int rc = connection.getResponseCode();
    if (rc != HttpConnection.HTTP_OK) {
      throw new IOException("HTTP Response Code = " + rc);
    }

    // getLength returns -1 when the server sends no length, which leads to the "Content length is
    // missing" exception and a null result.
    length = (int)connection.getLength();

    if (length > 0)
    {
      input = connection.openDataInputStream();
      byte[] imgioData = new byte[length];
      // readFully blocks until exactly length bytes arrive, or throws if the stream ends first.
      input.readFully(imgioData);
      img = Image.createImage(imgioData, 0, length);
    }
    else {throw new IOException("Content length is missing");
    }
  }
  catch (Exception fe){
  } finally {
    // Both the stream and the connection are closed whatever happened above; errors while closing
    // are ignored.
    try {
      if (input != null) input.close();
      if (connection != null) connection.close();
    } catch (IOException e) {
    }
  }
  return img;
}

  /** Perform the required function when an item command is activated. */
  public final void commandAction(Command c, Item item) {
    if( c.getLabel().equals( "Call" )  ) {
      try {
        // platformRequest is given a "tel:" URI, which asks the device to place a call to the
        // selected venue's phone number.
        applogic.GlobalController.getInstance().getMidlet().platformRequest("tel:" + selected.getBusiness().getPhone());
      }
      catch( Exception ex ) {
          ex.printStackTrace();
      }
    }
    if( c.getLabel().equals("Select") ) {
      StringItem button = (StringItem)item;
      // Both clickable text items use the same Select label, so the item's trimmed text decides
      // which action runs.
      if( button.getText().trim().equals("Full Review") ) {
        try {
          applogic.GlobalController.getInstance().showScreen(new ReviewScreen(this,selected));
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      else if( button.getText().trim().equals("View Menu")) {
        // The menu link has no action.
      }
    }
  }
}
