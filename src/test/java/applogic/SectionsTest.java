/*
 * Drives the app from its main menu into each section through the static helpers of Phone,
 * following links and commands and checking the screen text that waitForText returns. Each test
 * begins with openTile, which launches to the menu, presses right tile times and then fire, and
 * endProgram calls end after each test, even one that failed. assertOrder is the shared check that
 * listed texts appear in the shown text in the given order; the tests use it on list order, pages
 * of five or twenty and detail pages.
 */
package applogic;

import static applogic.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

public class SectionsTest {
    @After
    public void endProgram() throws Exception {
        end();
    }

    /**
     * tile is the number of right presses before fire, so openTile(2) sends RIGHT, RIGHT, FIRE and
     * openTile(0) would send FIRE alone.
     */
    static void openTile(int tile) throws Exception {
        launchToMenu();
        for (int i = 0; i < tile; i++) {
            gameKey(Canvas.RIGHT);
        }
        gameKey(Canvas.FIRE);
    }

    static void assertOrder(String shown, String[] texts) {
        // last starts at -1, so the first text only has to be present; each later text must start
        // after the start of the one before, and a missing text gives -1 and fails. For "[1] A [2]
        // B" and {"[1]", "[2]"}, the checks are 0 > -1 and then 6 > 0, which pass; swapping the
        // two gives 6 and then 0 > 6, which fails.
        int last = -1;
        for (int i = 0; i < texts.length; i++) {
            // indexOf finds the first occurrence, so a text that also appears earlier in shown is
            // judged by that earlier place.
            int at = shown.indexOf(texts[i]);
            assertTrue(texts[i] + " after the one before in " + shown, at > last);
            last = at;
        }
    }

    @Test
    public void clubsTonightNearbyPageByFive() throws Exception {
        openTile(1);
        link("Clubs", "Search");
        String shown = waitForText("[5]");
        assertOrder(shown, new String[] {"[1] Garage Revival (Clubbing)", "[2] Disco Classics", "[5] Latin Night"});
        command(">> Next 5");
        shown = waitForText("[1] Northern Soul All-Nighter");
        assertOrder(shown, new String[] {"[1] Northern Soul", "[2] Indie Disco"});
        // -1 means "[3]" is nowhere in the second page's text, so that page has no third numbered
        // entry.
        assertEquals(-1, shown.indexOf("[3]"));
        command("<< Previous 5");
        waitForText("[1] Garage Revival");
    }

    @Test
    public void eventAddressThenDetailsWithNeighboursAndCall() throws Exception {
        openTile(1);
        link("Gigs", "Search");
        link("[1] Static Hearts", "Address");
        waitForText(", Soho, London, ");
        link("Soho, London", "Details");
        String shown = waitForText("Venue: The Dome Room");
        assertOrder(shown, new String[] {"Static Hearts (Gigs)", "Today: Doors 19:00", "Admission: £22", "Synth pop"});
        called("020 7946 6010");
        // The next and previous commands are named after the neighbouring events; going forward
        // and then back is checked by the venue text returning to The Dome Room.
        command(">> The Lanterns");
        waitForText("Venue: Soho Music Hall");
        command("<< Static Hearts");
        waitForText("Venue: The Dome Room");
        command("Main Menu");
        waitFor("MainMenuCanvas");
    }

    @Test
    public void clubsAndGigsQuit() throws Exception {
        openTile(1);
        waitFor("CategoryMenuForm");
        command("Quit");
        assertTrue(ended());
    }

    @Test
    public void restaurantsNearbyPageByFiveAndOpenDetails() throws Exception {
        openTile(2);
        link("=All", "Select");
        String shown = waitForText("[5]");
        assertOrder(shown, new String[] {"[1] Indigo Tandoor (Indian)", "[2] Blue Anchor Fish House", "[5] Urban Greens"});
        command(">> Next 5");
        waitForText("[1] Bombay Lantern");
        command("<< Previous 5");
        link("[1] Indigo Tandoor", "Address");
        link("W1T 2NA", "Details");
        shown = waitForText("To Book Call");
        assertOrder(shown, new String[] {"Indigo Tandoor", "Cusine: Indian", "serves generous indian cooking", "Full Review", "View Menu"});
        called("020 7946 7014");
        command(">> Blue Anchor Fish House");
        waitForText("Cusine: Seafood");
        command("<< Indigo Tandoor");
        waitForText("Cusine: Indian");
        link("Full Review", "Select");
        waitFor("ReviewScreen");
        waitForText("Indigo Tandoor serves generous indian cooking");
        command("Back");
        link("View Menu", "Select");
        shown = waitForText("Set Lunch");
        assertOrder(shown, new String[] {"Indigo Tandoor", "Set Lunch", "Two courses", "A la carte", "Mains"});
        // Each Back is checked to step one screen up: from the menu to the details, from the
        // details to the list, and from the list to EatingMenuForm.
        command("Back");
        waitForText("Cusine: Indian");
        command("Back");
        waitForText("[1] Indigo Tandoor");
        command("Back");
        waitFor("EatingMenuForm");
    }

    @Test
    public void reviewedRestaurantsOfOneCuisine() throws Exception {
        openTile(2);
        link("Select Cuisine", "Select");
        link("Italian", "Select");
        String shown = waitForText("[4]");
        assertOrder(shown, new String[] {"[1] Lucca Trattoria", "[2] Enoteca Rossa", "[3] Bella Napoli", "[4] Sole Pizzeria"});
        command("Back");
        waitFor("CuisineMenuForm");
    }

    @Test
    public void restaurantsByNameLetterIndexAndNextTwenty() throws Exception {
        openTile(2);
        link("List Restaurants by Name", "Select");
        waitForText("nearest 20 Restaurants");
        link("=D", "D");
        waitForText("Delhi Darbar");
        link("Delhi Darbar", "Details");
        waitForText("Cusine: Indian");
        command("Back");
        waitFor("Form");
        command("Next 20 >>");
        waitForText("next nearest 20");
        command("Prev 20 <<");
        waitForText("nearest 20 Restaurants");
    }

    @Test
    public void barsNearbyByNameAndDetails() throws Exception {
        openTile(3);
        link("All Bars & Pubs", "Select");
        String shown = waitForText("[5]");
        assertOrder(shown, new String[] {"[1] Bishop's Arms", "[2] Eagle Rooms", "[5] Duke of York"});
        command(">> Next 5");
        waitForText("[1] Salisbury");
        command("<< Previous 5");
        link("[2] Eagle Rooms", "Address");
        link("Covent Garden, London", "Details");
        waitForText("Full Review");
        called("020 7946 7029");
        link("Full Review", "Select");
        waitForText("real ales");
        command("Main Menu");
        waitFor("MainMenuCanvas");
        // Fire without any right press relies on the main menu still having the bars tile selected
        // after Main Menu, so this reopens the bars section.
        gameKey(Canvas.FIRE);
        link("List Bars & Pubs by Name", "Select");
        waitForText("nearest 20 bars & pubs");
        link("=S", "S");
        waitForText("Salisbury");
        command("Next 20 >>");
        waitForText("next nearest 20");
    }

    @Test
    public void taxisNearestFiveWithToBookCall() throws Exception {
        openTile(4);
        link("Taxis", "Search");
        String shown = waitForText("[5]");
        assertOrder(shown, new String[] {"City Cabs", "Soho Minicabs", "Radio Taxis Central", "West End Cars", "Embankment Cars"});
        command(">> Next 5");
        waitForText("Theatreland Taxis");
        command("<< Previous 5");
        link("City Cabs", "Address");
        link("Charing Cross, London", "Details");
        waitForText("To Book Call");
        called("020 7946 7034");
        command("Back");
        waitForText("City Cabs");
    }

    @Test
    public void changeLocationFromEachSectionAndBack() throws Exception {
        openTile(1);
        String[] menus = {"CategoryMenuForm", "EatingMenuForm", "BarsMenuForm", "SearchMenuScreen"};
        for (int i = 0; i < menus.length; i++) {
            waitFor(menus[i]);
            command("Change Location");
            waitFor("Places");
            command("Back");
            waitFor(menus[i]);
            command("Main Menu");
            waitFor("MainMenuCanvas");
            // Each pass ends with one right press and fire, relying on the main menu keeping the
            // previous tile selected: pass 0 opened tile 1 and moves on to tile 2, and so on up to
            // tile 4. The tile opened after the last pass is never checked.
            gameKey(Canvas.RIGHT);
            gameKey(Canvas.FIRE);
        }
    }

    @Test
    public void failedSearchesShowEachScreensErrorText() throws Exception {
        openTile(1);
        // Until the finally block, every search is expected to fail; finally restores
        // reachable(true) even when a wait or command throws, so later tests are not left without
        // a server.
        reachable(false);
        try {
            link("Comedy", "Search");
            // The clubs section shows "Error" with a connection message, while the eating, bars
            // and search sections each show "Data Error".
            waitFor("Error");
            waitForText("Could not make Connection to Data Server");
            command("Back");
            waitFor("CategoryMenuForm");
            command("Main Menu");
            gameKey(Canvas.RIGHT);
            gameKey(Canvas.FIRE);
            link("=All", "Select");
            waitFor("Data Error");
            waitForText("An error has occured getting a response from our server");
            command("Back");
            waitFor("EatingMenuForm");
            command("Main Menu");
            gameKey(Canvas.RIGHT);
            gameKey(Canvas.FIRE);
            link("Reviewed Bars", "Select");
            waitFor("Data Error");
            command("Back");
            waitFor("BarsMenuForm");
            command("Main Menu");
            gameKey(Canvas.RIGHT);
            gameKey(Canvas.FIRE);
            link("Banks", "Search");
            waitFor("Data Error");
        } finally {
            reachable(true);
        }
    }
}
