/*
 * Drives the cinema section end to end through Phone's helpers against the local server. Each test
 * launches to the main menu, opens the Cinema screen and follows links and commands. It checks the
 * texts shown, their order and the numbers handed to the platform. Tests that cut the server off
 * restore it in a finally block, so a failed wait cannot leave later tests without a connection.
 */
package applogic;

import static applogic.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;

import org.junit.After;
import org.junit.Test;

public class CinemaTest {
    @After
    public void endProgram() throws Exception {
        end();
    }

    static void openCinema() throws Exception {
        launchToMenu();
        // FIRE on the tile the menu selects at launch opens the Cinema screen.
        gameKey(Canvas.FIRE);
        waitFor("Cinema");
    }

    /**
     * Returns where text starts in shown, failing with both strings when it is absent, so that two
     * calls can check order: at(shown, "A") < at(shown, "B") holds only when A comes first.
     */
    static int at(String shown, String text) {
        int index = shown.indexOf(text);
        assertTrue(text + " in " + shown, index >= 0);
        return index;
    }

    @Test
    public void topFilmShowsNearbyCinemasTheirTimesAndTheFilmThere() throws Exception {
        openCinema();
        // A trip to Places and back must resume the Cinema screen rather than leave the caller
        // behind.
        command("Change Location");
        waitFor("Places");
        command("Back");
        waitFor("Cinema");
        String shown = waitForText("Paper Kites");
        assertTrue(at(shown, "Night Harbour") < at(shown, "The Glass Orchard"));
        link("Night Harbour", "Details");
        shown = waitForText("Showing at");
        // Cinemas showing the film are listed in this order, and a cinema not showing it is left
        // out.
        assertTrue(at(shown, "Leicester Square Picturehouse") < at(shown, "Haymarket Screen"));
        assertTrue(at(shown, "Haymarket Screen") < at(shown, "Bloomsbury Film House"));
        assertEquals(-1, shown.indexOf("Covent Garden Cinema"));
        link("Haymarket Screen", "Times");
        waitForText("11:40, 14:20, 17:00, 19:45");
        // A second Times selection folds the times away again; waitForText cannot wait for
        // absence, so a fixed sleep comes first.
        link("Haymarket Screen", "Times");
        Thread.sleep(500);
        assertEquals(-1, text(current()).indexOf("11:40"));
        link("Haymarket Screen", "Times");
        waitForText("11:40");
        // Details of a time opens that showing's page, with the film, director, admission and the
        // cinema's number.
        link("11:40", "Details");
        shown = waitForText("Admission: Adult £9.50");
        at(shown, "Showing at Haymarket Screen: Night Harbour (12A)");
        at(shown, "Director: Ana Reyes");
        called("020 7946 0102");
        // >> and << step to the next and previous cinema showing the film, and each page names its
        // cinema.
        command(">> Bloomsbury Film House");
        waitForText("Showing at Bloomsbury Film House");
        command("<< Haymarket Screen");
        waitForText("Showing at Haymarket Screen");
        command("Main Menu");
        waitFor("MainMenuCanvas");
    }

    @Test
    public void nearestCinemaShowsItsFilmsTimesCallAndNeighbours() throws Exception {
        openCinema();
        link("Nearest Cinema", "Go");
        String shown = waitForText("Films Showing:");
        at(shown, "Leicester Square Picturehouse");
        at(shown, "WC2H 7LE");
        // The cinema's films keep this order on its page.
        assertTrue(at(shown, "Night Harbour") < at(shown, "Last Train North"));
        link("The Glass Orchard", "Times");
        waitForText("12:10, 15:00, 18:30, 21:10");
        called("020 7946 0101");
        // Stepping to the next cinema and back returns to the first one, whose postcode shows
        // again.
        command(">> Haymarket Screen");
        waitForText("Haymarket Screen");
        waitForText("Films Showing:");
        command("<< Leicester Square Picturehouse");
        waitForText("WC2H 7LE");
        command("Back");
        waitFor("Cinema");
    }

    @Test
    public void filmDetailsFromACinemaStepThroughItsFilms() throws Exception {
        openCinema();
        link("Nearest Cinema", "Go");
        waitForText("Films Showing:");
        link("Night Harbour", "Times");
        link("11:40", "Details");
        String shown = waitForText("Review:");
        at(shown, "Night Harbour");
        at(shown, "Cast: Tom Hale, Mira Oduya");
        // The blank soft key, handed to the form itself, does nothing.
        ((CommandListener) current()).commandAction(new Command("", Command.OK, 1), current());
        // The form still steps to its next film after the blank command, so that command left it
        // unchanged.
        command(">> The Glass Orchard");
        waitForText("Lily Marsh");
        command("Back");
        waitForText("Films Showing:");
        // Quit from the cinema page ends the program, not just the page.
        command("Quit");
        assertTrue(ended());
    }

    @Test
    public void unreachableServiceShowsNetworkErrorThenMenu() throws Exception {
        launchToMenu();
        reachable(false);
        try {
            // Opening the cinema section needs the server, so with it unreachable the Network
            // Error screen must come up.
            gameKey(Canvas.FIRE);
            waitFor("Network Error");
        } finally {
            reachable(true);
        }
        // No command is given here: the error screen returns to the main menu by itself.
        waitFor("MainMenuCanvas");
    }

    @Test
    public void failedLookupOfANeighbourCinemaShowsTheErrorPage() throws Exception {
        openCinema();
        link("Night Harbour", "Details");
        waitForText("Showing at");
        link("Leicester Square Picturehouse", "Times");
        link("11:40", "Details");
        waitForText("Admission");
        // The neighbour's page is fetched from the server, so cutting it off here makes that step
        // fail with the error page.
        reachable(false);
        try {
            command(">> Haymarket Screen");
            waitFor("Error");
            waitForText("Could not make Connection to Data Server");
        } finally {
            reachable(true);
        }
        // Back from the error page leads to the Cinema screen, not to the failed page.
        command("Back");
        waitFor("Cinema");
    }
}
