/*
 * Tests the launch, the terms screen, pausing, the main menu's tiles and options, and the update
 * check. The update check compares the MIDlet-Version of a copied JAD with the version the server
 * offers. It also tests a failed registration. Each test launches a new phone through Phone, and
 * the @After method ends the program so the next launch starts afresh.
 */
package applogic;

import static applogic.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import org.junit.After;
import org.junit.Test;

public class NearMeTest {
    @After
    public void endProgram() throws Exception {
        end();
    }

    @Test
    public void termsOnFirstLaunchOnly() throws Exception {
        launch();
        waitFor("Service Information");
        // Accepting shows the splash screen and then the main menu; key -7 there ends the program.
        command("Accept");
        waitFor("SplashCanvas");
        waitFor("MainMenuCanvas");
        key(-7);
        assertTrue(ended());
        // The relaunch keeps the record stores, so the terms screen is skipped.
        launchAgain(JAD);
        waitFor("SplashCanvas");
        waitFor("MainMenuCanvas");
    }

    @Test
    public void resumeAfterPauseKeepsTheScreen() throws Exception {
        launchToMenu();
        Displayable menu = current();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet());
        // Pause and resume go through the emulator's MIDletAccess, and the same Displayable must
        // stay current.
        access.pauseApp();
        access.startApp();
        Thread.sleep(1000);
        assertSame(menu, current());
    }

    @Test
    public void quitOnTheTermsEndsTheProgram() throws Exception {
        launch();
        waitFor("Service Information");
        command("Quit");
        assertTrue(ended());
    }

    @Test
    public void menuTilesOpenTheirScreens() throws Exception {
        launchToMenu();
        String[] screens = {"CategoryMenuForm", "EatingMenuForm", "BarsMenuForm", "SearchMenuScreen"};
        // The menu keeps its selection on Back, so each RIGHT moves on one tile, opening these
        // four screens in turn.
        for (int i = 0; i < screens.length; i++) {
            gameKey(Canvas.RIGHT);
            gameKey(Canvas.FIRE);
            waitFor(screens[i]);
            command("Back");
            waitFor("MainMenuCanvas");
        }
        gameKey(Canvas.RIGHT);
        gameKey(Canvas.FIRE);
        // The fifth tile hands a URL to the platform instead of opening a screen.
        assertEquals("http://hop2.mobi/e?KN64", platformRequests.lastElement());
        // DOWN then LEFT reaches the tile that shows the terms again.
        gameKey(Canvas.DOWN);
        gameKey(Canvas.LEFT);
        gameKey(Canvas.FIRE);
        waitFor("Service Information");
        command("Back");
        waitFor("MainMenuCanvas");
        // Two UP presses reach the Cinema tile.
        gameKey(Canvas.UP);
        gameKey(Canvas.UP);
        gameKey(Canvas.FIRE);
        waitFor("Cinema");
    }

    @Test
    public void optionsChangeLocationAndQuit() throws Exception {
        launchToMenu();
        // Key -6 opens the options: the first entry opens Places, the second quits.
        key(-6);
        gameKey(Canvas.FIRE);
        waitFor("PlacesForm");
        command("Back");
        waitFor("MainMenuCanvas");
        key(-6);
        gameKey(Canvas.DOWN);
        gameKey(Canvas.FIRE);
        assertTrue(ended());
    }

    /** Accepts the terms of a phone with that version and waits for the update form's answer. */
    static String updateForm(String version, String text) throws Exception {
        launch(jadWithVersion(version));
        waitFor("Service Information");
        command("Accept");
        waitFor("Update Available");
        return waitForText(text);
    }

    @Test
    public void newerPhoneIsTheLatestVersion() throws Exception {
        // A JAD version above the offered 1.2.0 gets only the notice that it is the latest, with
        // OK.
        updateForm("1.3.0", "You are currently running the latest version");
        command("OK");
        waitFor("MainMenuCanvas");
    }

    @Test
    public void optionalUpdateOffersYesAndNo() throws Exception {
        String shown = updateForm("1.1.0", "An updated version is available");
        // The optional offer names the offered version and its size.
        assertTrue(shown, shown.indexOf("Version: 1.2.0") >= 0 && shown.indexOf("212Kb") >= 0);
        command("Yes");
        Thread.sleep(500);
        assertEquals("http://www.api-host.example/download/nearme-1.2.0.jad", platformRequests.lastElement());
        // Yes hands over the download URL and leaves the form up, so No can still dismiss it.
        command("No");
        waitFor("MainMenuCanvas");
    }

    @Test
    public void requiredUpdateOffersUpdateOrQuit() throws Exception {
        updateForm("0.9.0", "requires updating");
        // Cleared, so that the request checked next can only come from Update.
        platformRequests.clear();
        command("Update");
        Thread.sleep(500);
        assertEquals("http://www.api-host.example/download/nearme-1.2.0.jad", platformRequests.lastElement());
        command("Quit");
        assertTrue(ended());
    }

    @Test
    public void unreachableRegistrationShowsConnectionError() throws Exception {
        launch();
        reachable(false);
        try {
            waitFor("Service Information");
            // Accepting the terms registers with the server, so with it unreachable the Connection
            // Error screen follows, and Quit there ends the program.
            command("Accept");
            waitFor("Connection Error");
        } finally {
            reachable(true);
        }
        command("Quit");
        assertTrue(ended());
    }
}
