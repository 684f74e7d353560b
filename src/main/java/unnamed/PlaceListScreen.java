/*
 * Runs a paged nearby search for restaurants (type 1) or bars & pubs (type 2, and any other type
 * at construction), shows a waiting form, and then builds a results form with an A–Z letter index.
 * The constructor starts the search and shows the waiting form. The search calls back
 * onDetailsLoaded, which stores the venues, fills letterIndex and headerCount, and then calls the
 * item commandAction itself to list the first used letter. Picking a letter or a Details entry
 * later goes through that same item handler, which reads places, letterIndex, resultsForm and
 * headerCount as onDetailsLoaded left them. Paging builds a new instance with page plus or minus
 * one; this instance is not reused.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.location.QualifiedCoordinates;

import applogic.GlobalController;
import applogic.UiResources;

/**
 * List the restaurants or bars & pubs near a landmark.
 */
public final class PlaceListScreen implements javax.microedition.lcdui.CommandListener, javax.microedition.lcdui.ItemCommandListener, unnamed.DetailsListener {


    private StringItem titleItem;
    private Command mainMenuCommand;
    private Command cancelCommand;
    /**
     * Read once in the constructor from the landmark manager; both searches are centred on its
     * latitude and longitude.
     */
    private QualifiedCoordinates coordinates;



    /**
     * The form with the search option on it.
     */
    private Form searchForm;

    /**
     * A form that displays all the finds of my current location.
     */
    private Form resultsForm;



    /**
     * An array used to hold the index in places at which the 
     * letter alphabetical index for results begins
     */
    private int[] letterIndex = new int[26];

    /**
     * A variable used to store the header count on the results form. This allows methods to remove 
     * the numer of dynamically added items from the form.
     */
    private int headerCount = 0;

    /**
     * Holds the places after the request has been returned.
     */
    private Venue3 [] places = null;

    /**
     * The page the user was on last when they pressed next-20.
     */
    private int page = 0;

    /**
     * Store what type of list this is
     * 1=restaurant
     * 2=bars & pubs
     */
    private int type = -1;

    /**
     * The currently running search task 
     */
    private ServiceTask searchTask;

    /**
     * Construct a list of places centred in a location, requesting 20 entries for the given page.
     * @param type the type of search.
     * @param page The page the user was on last when they pressed next-20.
     * @throws Exception if no coordinates are available.
     */
    public PlaceListScreen(int type, int page) throws Exception {
        // type picks the search query here and, later, the title, the Back target and how result
        // names are built; outside this constructor only 1 and 2 are handled.
        this.type = type;            
        this.page = page;
        searchForm = new Form(null);
        this.searchForm.setCommandListener(this);	
        // Cancel is only ever added to the waiting form, and searchTask is set before that form is
        // shown, so searchTask is set whenever Cancel is pressed.
        cancelCommand = new Command("Cancel", Command.OK, 1);

        coordinates = LandmarkManager.getInstance().getCoordinates();

        // A null location ends construction before any search starts or any screen is shown, so
        // callers must catch the exception.
        if (coordinates == null) {
            throw new Exception("No Qualified Coordinates, Place Null in Placebroker");
        }

        searchForm.addCommand(cancelCommand);
        searchForm.setCommandListener(this);

        switch (type) {
            case 1: 
                searchForm.append("Searching for all restaurants near " + LandmarkManager.getInstance().getCurrentSource() + "...");
                // The start position is page*20+1, so page 0 asks for entries 1–20 and page 2 for
                // entries 41–60; 20 entries are asked for each time.
                searchTask = ServiceTask.startPlaceSearch(new MapParams(3388, coordinates.getLatitude(), coordinates.getLongitude(), (page*20)+1, 20, 2), this);
                break;
            case 2:
                searchForm.append("Searching for all bars & pubs near " + LandmarkManager.getInstance().getCurrentSource() + "...");
                searchTask = ServiceTask.startPlaceSearch((MapParams) new NearbySearchQuery(3389, coordinates.getLatitude(), coordinates.getLongitude(), (page*20)+1, 20, 2), this);
                break;
            default: //same as case 2
                searchForm.append("Searching for all bars & pubs near " + LandmarkManager.getInstance().getCurrentSource() + "...");
                searchTask = ServiceTask.startPlaceSearch((MapParams) new NearbySearchQuery(3389, coordinates.getLatitude(), coordinates.getLongitude(), (page*20)+1, 20, 2), this);
        }

        // The waiting form stays up until onDetailsLoaded replaces it with the results form.
        GlobalController.getInstance().showScreen(searchForm);
    }


    /**
     * Commands are told apart by their label text only, so each label tested here must match the
     * one given when the Command is created in this class.
     */
    public final void commandAction(final Command c, final Displayable d) {

        if (c.getLabel().equals("Back")) {
            try {
                // Back and Cancel both return to the menu for the current type; for a type other
                // than 1 or 2 no case matches and the screen does not change.
                switch (type) {
                    case 1: GlobalController.getInstance().showScreen(new EatingMenuForm()); break;
                    case 2: GlobalController.getInstance().showScreen(new BarsMenuForm()); return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (c.getLabel().equals("Cancel")) {
            searchTask.stop();
            try {
                switch (type) {
                    case 1: GlobalController.getInstance().showScreen(new EatingMenuForm()); break;
                    case 2: GlobalController.getInstance().showScreen(new BarsMenuForm()); return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (c.getLabel().equals("Main Menu")) {
            try {
                GlobalController.getInstance().showScreen(MainMenuCanvas.getCurrent());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (c.getLabel().equals("Quit")) {
            try {
                GlobalController.getInstance().getMidlet().exitApplication();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (c.getLabel().equals("Next 20 >>")) {
            try {
                switch (type) {
                    // The new screen shows itself from its constructor, so the returned object
                    // does not need to be kept. Next is only offered up to page 2, so page 3
                    // (entries 61–80) is the highest page reached.
                    case 1: new PlaceListScreen(1, page+1); break;
                    case 2: new PlaceListScreen(2, page+1); return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (c.getLabel().equals("Prev 20 <<")) {
            try {
                switch (type) {
                    // Prev is only offered from page 1 upward, so the page number never drops
                    // below 0 here.
                    case 1: new PlaceListScreen(1, page-1); break;
                    case 2: new PlaceListScreen(2, page-1); return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * Handles the "Details" command of a result and the letter commands of the index.
     */
    public final void commandAction(final Command c, final Item item) {

        if (c.getLabel().equals("Details")) {

            // clickedNum stays -1 when no name matches, and -1 is then passed on to the details
            // screen.
            int clickedNum = -1;
            WrappedTextItem wrappedText = (WrappedTextItem)item;

            // The label is rebuilt the same way the list built it: for restaurants, the name plus
            // the trimmed cuisine in brackets when the cuisine is longer than one character. The
            // first place whose label equals the clicked text wins, so two places with the same
            // label both open the first one.
            for (int i = 0; i < places.length; i++) {
                String name = null;
                switch (type) {
                    case 1: 
                        if(places[i].getCuisine() != null && places[i].getCuisine().length() > 1) {
                            name = places[i].getBusiness().getName() + " (" + places[i].getCuisine().trim() + ")";
                        } else {
                            name = places[i].getBusiness().getName();
                        }
                        break;
                    case 2:
                        name = places[i].getBusiness().getName();
                        break;
                }

                if(wrappedText.text.equals(name)) {
                    clickedNum = i;
                    break;
                }  
            }

            try {
                switch (type) {
                    case 1: 
                        GlobalController.getInstance().showScreen(new ResultForm(clickedNum, resultsForm, places)); 
                        break;
                    case 2: 
                        GlobalController.getInstance().showScreen(new ResultsScreen(clickedNum, resultsForm, places)); 
                        return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {

            // -1 means no letter was read; if the item is not a StringItem it stays -1 and nothing
            // changes.
            int letterID = -1;

            // get results for an alphabetical index
            try {
                StringItem heading = (StringItem)item;
                String letter = heading.getText();
                // 'A' is 65, so A gives 0 and Z gives 25. The letter comes from the item's text,
                // not from the command's label.
                letterID = letter.charAt(0) - 65;
            } catch (ClassCastException cce) {
                cce.printStackTrace();
            }   

            if (letterID > -1) {


                // get the values from places using the index
                int start = letterIndex[letterID];
                int end;
                // The slice ends where the next used letter starts. Example: with B at 0, D at 3
                // and the rest -1, choosing B scans past C to D and ends at 3, so places 0 to 2
                // are shown. Choosing D finds no later used letter, so end becomes places.length.
                for (end = letterID + 1; end < letterIndex.length && letterIndex[end] == -1; end++) {
                    ;// don't need loop body
                }
                if (end > letterIndex.length - 1) {
                    end = places.length;
                } else {
                    end = letterIndex[end];
                }
                // Relies on each letter's places sitting together, in letter order, in places.
                Venue3 [] letterPlaces = new Venue3[end - start];
                System.arraycopy(places, start, letterPlaces, 0, letterPlaces.length);

                // remove existing
                while (resultsForm.size() > headerCount) {
                    // Only items past headerCount are removed, so the title, spacers and letter
                    // index stay.
                    resultsForm.delete(resultsForm.size() - 1);
                }

                // create new Items in reverse order and add to place
                for (int i = letterPlaces.length - 1 ; i > -1; i--) {
                    String name = null;
                    switch (type) {
                        case 1: 
                            if(letterPlaces[i].getCuisine() != null && letterPlaces[i].getCuisine().length() > 1) {
                                name = letterPlaces[i].getBusiness().getName() + " (" + letterPlaces[i].getCuisine().trim() + ")";
                            } else {
                                name = letterPlaces[i].getBusiness().getName();
                            }
                            break;
                        case 2:
                        default:
                            name = letterPlaces[i].getBusiness().getName();
                            break;
                    }

                    // Each place adds two items: this name item and an address line. The name
                    // item's text is what the Details lookup matches against.
                    WrappedTextItem wrappedText = new WrappedTextItem(name, letterPlaces[i].isReviewed(), resultsForm);
                    // The priority is the index within this letter's slice, not within places, so
                    // the Details handler finds the place by its text instead.
                    wrappedText.addCommand(new Command("Details", Command.ITEM, i));
                    wrappedText.setItemCommandListener(this);
                    resultsForm.append(wrappedText);

                    // Show the address
                    StringItem siNeighbourhood = new StringItem( null, UiResources.formatAddress(letterPlaces[i].getBusiness().getLocation()) );
                    siNeighbourhood.setFont(UiResources.smallFont);
                    // The address line ends the row, so the next place starts on a new line.
                    siNeighbourhood.setLayout(Item.LAYOUT_NEWLINE_AFTER);
                    resultsForm.append(siNeighbourhood);

                }

            }

        }

    }


    public final void onError(int errorCode, String errorMsg) {
    }
    /**
     * Once results have been returned index and display them.
     *
     * @param places results to show.
     */
    public final void onDetailsLoaded(final Venue3[] places) {

        // make the places array public to the class
        this.places = places;
        try {

            // A new results form is built on each delivery, and the places just stored replace any
            // earlier ones.
            resultsForm = new Form(null);
            resultsForm.setCommandListener(this);

            //
            // Title
            //
            switch (type) {
                case 1: titleItem = new StringItem(null, "Eating"); break;
                case 2: titleItem = new StringItem(null, "Bars & Pubs"); break;
            }
            titleItem.setFont(UiResources.largeBoldFont);
            mainMenuCommand = new Command("Main Menu", Command.SCREEN, 4);
            resultsForm.append(titleItem);
            resultsForm.append(new Spacer(searchForm.getWidth(), 10));

            resultsForm.addCommand(mainMenuCommand);
            resultsForm.addCommand(new Command("Quit", Command.SCREEN, 5));
            resultsForm.addCommand(new Command("Back", Command.BACK, 1));

            // 
            // Display next 20 results option
            //
            if (page <= 2) {
                Command nextTenResults = new Command("Next 20 >>", Command.SCREEN, 2);
                resultsForm.addCommand(nextTenResults);
            }
            if (page >= 1) {
                Command nextTenResults = new Command("Prev 20 <<", Command.SCREEN, 2);
                resultsForm.addCommand(nextTenResults);
            }

            // calculate the letter index
            String previousLetter = "";
            // initialise the index array
            for (int i = 0; i < letterIndex.length; i++) {
                // -1 marks a letter with no places; both the index display and the slicing treat
                // -1 as unused.
                letterIndex[i] = -1;
            }
            // work out the index.
            for (int i = 0; i < places.length; i++) {
                // Records the position where each new first letter starts. Sort names must be
                // non-empty; one that begins with no letter A to Z starts no letter.
                String letter = places[i].getSortName().substring(0, 1);
                if (!letter.equals(previousLetter)) {
                    // Example: sort names "Anchor", "Arms", "Crown" give A at 0 and C at 2, so
                    // letterIndex[0]=0 and letterIndex[2]=2. A letter that comes back after a
                    // different letter overwrites its earlier start.
                    int index = Character.toUpperCase(letter.charAt(0)) - 65;
                    if (index >= 0 && index < letterIndex.length) letterIndex[index] = i;
                }
                previousLetter = letter;
            }
            // display the index
            for (int i = 0; i < letterIndex.length; i++) {
                //
                // Letter
                //
                if (letterIndex[i] != -1) {
                    String txt = String.valueOf((char)(65 + i));
                    // Used letters become hyperlinks whose command goes to the item commandAction;
                    // unused letters are plain text with no command.
                    StringItem stiLetter = new StringItem(null, txt, Item.HYPERLINK);
                    stiLetter.addCommand(new Command(txt, Command.ITEM, 1));
                    stiLetter.setItemCommandListener(this);
                    stiLetter.setFont(UiResources.smallFont);
                    stiLetter.setPreferredSize(18, stiLetter.getPreferredWidth());
                    stiLetter.setLayout(Item.LAYOUT_CENTER);
                    resultsForm.append(stiLetter);
                } else {
                    String txt = String.valueOf((char)(65 + i));
                    StringItem stiLetter = new StringItem(null, txt, Item.PLAIN);
                    stiLetter.setFont(UiResources.smallFont);
                    stiLetter.setPreferredSize(18, stiLetter.getPreferredWidth());
                    stiLetter.setLayout(Item.LAYOUT_CENTER);
                    resultsForm.append(stiLetter);
                }
            }
            resultsForm.append(new Spacer(resultsForm.getWidth(), 5));

            //
            // Set the header count so the results can be removed later without removing the header
            //
            headerCount = resultsForm.size();

            //
            // bring up the first letter's results
            //
            int first = 0;
            // Finds the first used letter; with none, no letter is shown.
            while (first < letterIndex.length && letterIndex[first] == -1) {
                first++;
            }

            // The label of this command is not "Details", so it takes the letter branch, which
            // reads the letter from the StringItem; the label "A" itself plays no part.
            if (first < letterIndex.length) commandAction(new Command("A", Command.ITEM, 10), new StringItem(null, String.valueOf((char)(65 + first))));

            //
            // Instructions
            //
            StringItem stiInstruction = null;
            switch (type) {
                case 1: 
                    if(page == 0) {
                        stiInstruction = new StringItem(null, "\n\nWe have found the nearest 20 Restaurants to your selected location. Please select by letter or use Options for the next nearest 20"); 
                    } else {
                        stiInstruction = new StringItem(null, "\n\nPlease select by letter or use Options for the next nearest 20"); 
                    }
                    break;
                case 2: 
                    if(page == 0) {
                        stiInstruction = new StringItem(null, "`\n\nWe have found the nearest 20 bars & pubs to your selected location. Please select by letter or use Options for the next nearest 20"); 
                    } else {
                        stiInstruction = new StringItem(null, "\n\nPlease select by letter or use Options for the next nearest 20"); 
                    }
            }
            stiInstruction.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
            stiInstruction.setFont(UiResources.smallFont);

            // The instructions are appended after the first letter's results, so they lie past
            // headerCount and are removed with those results when another letter is picked.
            resultsForm.append(stiInstruction);

            //
            // Append star icon
            //
            try {
                resultsForm.append(new Spacer(resultsForm.getWidth(), 5));

                // This legend explains the star that WrappedTextItem draws for reviewed places. If
                // the image fails to load, the legend is skipped, but the spacer before it is
                // already on the form.
                Image iStar = Image.createImage("/img/star.png");
                ImageItem stiStar = new ImageItem(null, iStar, Item.LAYOUT_CENTER, "Star");
                stiStar.setPreferredSize(16,16);
                resultsForm.append(stiStar);

                StringItem stiPs = new StringItem(null, "Reviewed");
                stiPs.setFont(UiResources.smallBoldFont);
                stiPs.setLayout(Item.LAYOUT_CENTER);
                resultsForm.append(stiPs);

            } catch (IOException ioex) {
                ioex.printStackTrace();
            }


            // If anything above throws, the catch below only prints it and the waiting form stays
            // on screen.
            GlobalController.getInstance().showScreen(resultsForm);

        } catch (java.lang.Exception ex) {
            ex.printStackTrace();
        }
    }
}
