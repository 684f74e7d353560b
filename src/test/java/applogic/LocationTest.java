/*
 * Tests the Places screen and the location source. They cover the sample places and GPS, choosing,
 * deleting and adding a place, and waiting for a GPS fix. The phone's position comes from the
 * LocationProvider.POSITION_PROPERTY system property, with "none" meaning a phone without a fix.
 * Setting the property to coordinates during a test gives the phone its fix. The @After method
 * clears the property before ending the program, so the next test starts from the default
 * position.
 */
package applogic;

import static applogic.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.location.LocationProvider;

import org.junit.After;
import org.junit.Test;

public class LocationTest {

    @After
    public void endProgram() throws Exception {
        System.clearProperty(LocationProvider.POSITION_PROPERTY);
        end();
    }

    static void openPlacesFromOptions() throws Exception {
        waitFor("MainMenuCanvas");
        // Key -6 opens the options, whose first entry FIRE picks, opening Places.
        key(-6);
        gameKey(Canvas.FIRE);
        waitFor("Places");
    }

    static void searchClubs(String near) throws Exception {
        waitFor("CategoryMenuForm");
        link("Clubs", "Search");
        waitForText("Clubs near " + near);
        // "[1]" marks the first numbered result, so the search has answered with at least one
        // place.
        waitForText("[1]");
    }

    /** Opens the clubs search on a phone that has no fix yet: the wait for one shows. */
    static void clubsWaitingForAFix() throws Exception {
        // With no position, launchToMenu does not wait for a location report, and the search has
        // to wait for a fix.
        System.setProperty(LocationProvider.POSITION_PROPERTY, "none");
        launchToMenu();
        // RIGHT then FIRE opens the second tile, the category menu.
        gameKey(Canvas.RIGHT);
        gameKey(Canvas.FIRE);
        link("Clubs", "Search");
        waitFor("Finding You...");
    }

    @Test
    public void placesListGpsAndTheSamplePlacesAndKeepThemAfterRestart() throws Exception {
        launchToMenu();
        openPlacesFromOptions();
        String shown = waitForText("Where are you now (GPS)");
        // Add New Place and GPS come first, then the sample places in alphabetical order.
        SectionsTest.assertOrder(shown, new String[] {"Add New Place", "Where are you now (GPS)", "Birmingham", "Bristol",
            "Cardiff", "Central London", "Glasgow", "Manchester", "Newcastle"});
        command("Quit");
        assertTrue(ended());
        // launchAgain keeps the record stores, so the places are read back and the samples must
        // not be stored twice: Newcastle occurs once.
        launchAgain(JAD);
        waitFor("MainMenuCanvas");
        openPlacesFromOptions();
        shown = waitForText("Newcastle");
        assertEquals(shown, shown.indexOf("Newcastle"), shown.lastIndexOf("Newcastle"));
    }

    @Test
    public void pickedPlaceOrGpsBecomesTheSourceAndTheCallerResumes() throws Exception {
        launchToMenu();
        openPlacesFromOptions();
        // Selecting a place makes it the source and returns to the screen that opened Places, here
        // the main menu.
        link("Cardiff", "Select");
        waitFor("MainMenuCanvas");
        gameKey(Canvas.RIGHT);
        gameKey(Canvas.FIRE);
        link("Clubs", "Search");
        // Around Cardiff the search finds no clubs within its 80 km range.
        waitForText("No Events could be found within 80kms");
        command("Back");
        waitFor("CategoryMenuForm");
        // Changing location from the category menu returns there, as searchClubs checks before
        // searching again.
        command("Change Location");
        link("Central London", "Select");
        searchClubs("Central London");
        command("Back");
        waitFor("CategoryMenuForm");
        command("Change Location");
        link("Where are you now (GPS)", "Select");
        searchClubs("GPS");
    }

    @Test
    public void deletingTheCurrentPlaceFallsBackToGps() throws Exception {
        launchToMenu();
        openPlacesFromOptions();
        link("Glasgow", "Delete Place");
        // A sleep, because an entry's absence cannot be waited for.
        Thread.sleep(500);
        assertEquals(-1, text(current()).indexOf("Glasgow"));
        link("Bristol", "Select");
        gameKey(Canvas.RIGHT);
        gameKey(Canvas.FIRE);
        command("Change Location");
        // Deleting Bristol while it is the source leaves GPS as the source, as the next search's
        // title shows.
        link("Bristol", "Delete Place");
        command("Back");
        searchClubs("GPS");
        command("Back");
        waitFor("CategoryMenuForm");
        command("Change Location");
        command("Main Menu");
        waitFor("MainMenuCanvas");
    }

    @Test
    public void addNewPlaceSearchesDrillsDownPagesAndSaves() throws Exception {
        launchToMenu();
        gameKey(Canvas.RIGHT);
        gameKey(Canvas.FIRE);
        command("Change Location");
        link("Add New Place", "Select");
        waitFor("Add Location");
        type("Lo");
        command("Search");
        // After the sleep the form must still be Add Location, so two characters did not start a
        // search.
        Thread.sleep(1000);
        waitFor("Add Location");
        waitForText("At least 3 characters please");
        type("London");
        command("Search");
        // London gives a list of areas, ten a page: Islington is on the first page, Wimbledon is
        // not.
        choose("London");
        String shown = waitForText("Islington");
        assertEquals(-1, shown.indexOf("Wimbledon"));
        command(">> Next 10");
        waitForText("Wimbledon");
        command("<< Prev 10");
        // Choosing an area both saves it as a place and makes it the source for the clubs search
        // that was waiting.
        choose("Greenwich");
        searchClubs("Greenwich");
        command("Back");
        waitFor("CategoryMenuForm");
        command("Change Location");
        waitForText("Greenwich");
        link("Add New Place", "Select");
        waitFor("Add Location");
        // A postcode search finds the same area.
        type("SE10");
        command("Search");
        waitForText("Greenwich");
    }

    @Test
    public void waitForAFixThenTheSectionResumesAndThePositionIsReported() throws Exception {
        clubsWaitingForAFix();
        // Help and Places, opened from the waiting screen, both return to it.
        command("Help");
        waitFor("GPS Information");
        command("Back");
        waitFor("Finding You...");
        link("Places", "Select");
        waitFor("Places");
        command("Back");
        waitFor("Finding You...");
        // Cancel gives up the wait and returns to the category menu.
        link("Cancel", "Select");
        waitFor("CategoryMenuForm");
        link("Comedy", "Search");
        waitFor("Finding You...");
        // The count before the fix, so that the next report is the one at this index.
        int reports = server.locationReports.size();
        System.setProperty(LocationProvider.POSITION_PROPERTY, "51.5101,-0.1301");
        waitForText("Comedy near GPS");
        waitForText("Late Stand-Up Showcase");
        Thread.sleep(1000);
        // The fix reaches the server as "latitude,longitude", and the waiting Comedy search runs
        // near GPS.
        assertEquals("51.5101,-0.1301", server.locationReports.get(reports));
    }

    @Test
    public void aFixAfterLeavingTheWaitForTheMainMenuStaysThere() throws Exception {
        clubsWaitingForAFix();
        command("Main Menu");
        waitFor("MainMenuCanvas");
        int reports = server.locationReports.size();
        System.setProperty(LocationProvider.POSITION_PROPERTY, "51.5101,-0.1301");
        // Waits for the fix's report, then gives the program a second to switch screens, which it
        // must not do.
        waitForReport(reports);
        Thread.sleep(1000);
        assertEquals("MainMenuCanvas", current().getClass().getSimpleName());
    }
}
