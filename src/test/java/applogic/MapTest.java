/*
 * Tests the map item that NearMe puts on search results and on a venue's details. The tests check
 * the URL fetched from the local server, panning and zooming keys, the cache and a failed fetch.
 * The map's state is read from its private fields through Launcher.field: mapImage on the item,
 * and the center and zoom on the overlay held by its mapView. Keys go through Launcher.keys as the
 * launcher sends them, and each result is read at once.
 */
package applogic;

import static applogic.Phone.*;
import static org.junit.Assert.*;

import java.util.Collections;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;

import launcher.Launcher;

import org.junit.After;
import org.junit.Test;

public class MapTest {
    @After
    public void endProgram() throws Exception {
        end();
    }

    /** The map item of the current form. */
    static Item mapItem() throws Exception {
        // Polls for up to 20 s, since the map item is added to the form only after the results
        // arrive.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Item map = Launcher.mapItem((Form) current());
            if (map != null) {
                return map;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no map on " + describe(current()));
    }

    /** Waits until the map item shows an image. */
    static void mapShown(Item map) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // mapImage stays null until an image has been fetched or read from the cache.
        while (field(map.getClass(), "mapImage").get(map) == null) {
            assertTrue("the map image arrives", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    /**
     * Presses a key on the map item, as the launcher does, and returns the map's center and zoom
     * then, as "latitude,longitude,zoom".
     */
    static String mapKey(Item map, char key) throws Exception {
        Launcher.keys((Form) current(), String.valueOf(key));
        Object controller = field(map.getClass(), "mapView").get(map);
        // The center and zoom live on the overlay of the view controller, not on the item.
        Object view = field(controller.getClass(), "overlay").get(controller);
        return field(view.getClass(), "centerLatitude").get(view) + "," + field(view.getClass(), "centerLongitude").get(view)
                + "," + field(view.getClass(), "zoom").get(view);
    }

    /** The map's center and zoom ("latitude,longitude,zoom") are those, to the map's rounding. */
    static void assertCenter(String state, double latitude, double longitude, int zoom) {
        String[] values = state.split(",");
        // Within 0.00001 degrees, so the map's rounding of pan steps passes.
        assertEquals(state, latitude, Double.parseDouble(values[0]), 0.00001);
        assertEquals(state, longitude, Double.parseDouble(values[1]), 0.00001);
        assertEquals(state, zoom, Integer.parseInt(values[2]));
    }

    static void openClubs() throws Exception {
        launchToMenu();
        gameKey(Canvas.RIGHT);
        gameKey(Canvas.FIRE);
        link("Clubs", "Search");
        // Waits for the fifth result, so all results, and their markers, are listed before the map
        // is sought.
        waitForText("[5]");
        mapItem();
    }

    @Test
    public void resultsMapMarksEachResultLatitudeFirst() throws Exception {
        // No server exists before the first launch; earlier tests' requests are counted out.
        int asked = server == null ? 0 : server.mapRequests.size();
        openClubs();
        mapShown(mapItem());
        String url = server.mapRequests.get(server.mapRequests.size() - 1);
        // The map's URL occurs once among this test's requests, so it was fetched a single time.
        assertEquals("fetched once", 1, Collections.frequency(server.mapRequests.subList(asked, server.mapRequests.size()), url));
        assertTrue(url, url.startsWith("http://maps.google.com/staticmap?&format=PNG&size=200x120&maptype=mobile"));
        // Markers are latitude first: 51.5082,-0.1286 is the first result's position.
        assertTrue(url, url.indexOf("&markers=51.5082,-0.1286|51.5132,-0.1271|") > 0);
        // Each marker ends in "|", so five results give five bars, and splitting gives six pieces,
        // minus one makes five.
        assertEquals(5, url.split("\\|").length - 1);
    }

    @Test
    public void keysPanZoomAndRecentreTheMap() throws Exception {
        openClubs();
        link("[1] Garage Revival", "Address");
        link("Soho, London", "Details");
        waitFor("CinemaDetailsForm");
        Item map = mapItem();
        mapShown(map);
        String url = server.mapRequests.get(server.mapRequests.size() - 1);
        // A venue's map is centered on it at zoom 15.
        assertTrue(url, url.indexOf("center=51.5082,-0.1286&zoom=15") > 0);
        // At zoom 15, '2' moves the center north by 0.00134 degrees (51.5082 to 51.50954) and '8'
        // moves it back; '6' and '4' move it east and west by 0.00215 degrees.
        assertCenter(mapKey(map, '2'), 51.50954, -0.1286, 15);
        assertCenter(mapKey(map, '8'), 51.5082, -0.1286, 15);
        assertCenter(mapKey(map, '6'), 51.5082, -0.12645, 15);
        assertCenter(mapKey(map, '4'), 51.5082, -0.1286, 15);
        // '#' zooms in by one: 15 to 16, 16 to 17, and a third press stays at 17, so 17 is the top
        // zoom; '*' zooms out to 16.
        assertCenter(mapKey(map, '#'), 51.5082, -0.1286, 16);
        mapKey(map, '#');
        assertCenter(mapKey(map, '#'), 51.5082, -0.1286, 17);
        assertCenter(mapKey(map, '*'), 51.5082, -0.1286, 16);
        mapKey(map, '6');
        // After a pan east, '5' brings back both the venue's center and zoom 15, and a new image
        // follows.
        assertCenter(mapKey(map, '5'), 51.5082, -0.1286, 15);
        mapShown(map);
    }

    @Test
    public void aMapOnceFetchedComesFromTheCache() throws Exception {
        openClubs();
        link("[1] Garage Revival", "Address");
        link("Soho, London", "Details");
        waitFor("CinemaDetailsForm");
        mapShown(mapItem());
        int asked = server.mapRequests.size();
        command("Back");
        waitFor("SearchResultsForm");
        link("Soho, London", "Details");
        waitFor("CinemaDetailsForm");
        Item map = mapItem();
        mapShown(map);
        // Gives any second fetch time to show up in the server's log before the count is compared.
        Thread.sleep(1000);
        assertEquals(server.mapRequests.toString(), asked, server.mapRequests.size());
    }

    @Test
    public void aFailedMapFetchLeavesTheScreenUsable() throws Exception {
        openClubs();
        link("[2] Disco Classics", "Address");
        reachable(false);
        try {
            link("Soho, London", "Details");
            waitFor("CinemaDetailsForm");
            Item map = mapItem();
            Thread.sleep(2000);
            // With the server unreachable no image arrives, yet the Call link on the same form
            // still works.
            assertNull(field(map.getClass(), "mapImage").get(map));
            called("020 7946 6005");
        } finally {
            reachable(true);
        }
        command("Back");
        // Back returns to the full results list.
        waitForText("[5] Latin Night");
    }
}
