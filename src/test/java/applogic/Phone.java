package applogic;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.util.MIDletTimer;

import launcher.Launcher;
import localserver.LocalServer;

/**
 * Test helper: runs NearMe in MicroEmulator without a window, against the local server, and acts
 * on its screens the way a user does.
 */
public final class Phone {
    public static final String JAD = "src/main/jad/NearMe.jad";
    public static LocalServer server;
    /** The URLs that NearMe handed to the platform (platformRequest). */
    public static final Vector platformRequests = new Vector();
    private static final String REQUEST = "MIDlet requests that the device handle the following URL: ";

    private static File home;

    /** Starts the local server and NearMe as on a new phone: no record stores. */
    public static void launch() throws Exception {
        launch(JAD);
    }

    /** The same with another JAD. */
    public static void launch(String jad) throws Exception {
        if (home == null) {
            home = File.createTempFile("nearme", "home");
            home.delete();
            System.setProperty("user.home", home.getPath());
        }
        delete(new File(home, ".microemulator"));
        launchAgain(jad);
    }

    /** Deletes the files below a folder; the emulator keeps using the folders. */
    static void delete(File file) {
        File[] inside = file.listFiles();
        for (int i = 0; inside != null && i < inside.length; i++) {
            delete(inside[i]);
        }
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Starts NearMe, accepts the terms and waits for the main menu. */
    public static void launchToMenu() throws Exception {
        int reports = server == null ? 0 : server.locationReports.size();
        launch();
        waitFor("Service Information");
        command("Accept");
        waitFor("MainMenuCanvas");
        // Unless the phone has no position, gives its first fix (reported to the server) time to come.
        if (!"none".equals(System.getProperty("location.position"))) {
            waitForReport(reports);
        }
    }

    /** Waits up to 20 s for a location report beyond the given count of them. */
    public static void waitForReport(int reports) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (server.locationReports.size() == reports && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
    }

    /** Starts NearMe again with the given JAD, keeping the record stores of the last launch. */
    public static void launchAgain(final String jad) throws Exception {
        startServer();
        Thread emulator = new Thread() {
            public void run() {
                org.microemu.app.Headless.main(new String[] {"--rms", "file", "--propertiesjad", jad, "applogic.NearMe"});
            }
        };
        emulator.setDaemon(true);
        emulator.start();
    }

    /** Starts the local server, once, and points the JVM's http:// at it. */
    public static void startServer() throws Exception {
        if (server == null) {
            org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener() {
                public void showMessage(int level, String title, String text, Throwable thrown) {
                    if (text != null && text.startsWith(REQUEST)) {
                        platformRequests.addElement(text.substring(REQUEST.length()));
                    }
                }
            });
            server = LocalServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            Thread waker = new Thread() {
                public void run() {
                    while (true) {
                        wakeTimers();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            };
            waker.setDaemon(true);
            waker.start();
        }
        reachable(true);
    }

    /**
     * MicroEmulator 2.0.4's MIDletTimer can miss a task scheduled just after the timer is made: its
     * thread then waits without looking at its tasks again. A nudge makes it look.
     */
    static void wakeTimers() {
        try {
            Field tasksField = field(MIDletTimer.class, "tasks");
            Object[] contexts = ((Map) field(MIDletTimer.class, "midlets").get(null)).values().toArray();
            for (int i = 0; i < contexts.length; i++) {
                Object[] timers = ((Map) contexts[i]).keySet().toArray();
                for (int j = 0; j < timers.length; j++) {
                    Object tasks = tasksField.get(timers[j]);
                    synchronized (tasks) {
                        tasks.notifyAll();
                    }
                }
            }
        } catch (Exception e) {
            // A map that changed while it was read is read again at the next nudge.
        }
    }

    /** Makes the local server reachable or not (the proxy port is then a closed one). */
    public static void reachable(boolean reachable) {
        System.setProperty("http.proxyPort", reachable ? String.valueOf(server.port()) : "1");
    }

    public static MIDlet midlet() {
        return MIDletBridge.getCurrentMIDlet();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet()).getDisplayAccess();
    }

    public static Displayable current() {
        MIDlet midlet = midlet();
        if (midlet == null || MIDletBridge.getMIDletAccess(midlet) == null || display() == null) {
            return null;
        }
        return display().getCurrent();
    }

    /** Waits until the current screen has that title or class name, and returns it. */
    public static Displayable waitFor(String titleOrClass) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        Displayable d = null;
        while (System.currentTimeMillis() < end) {
            d = current();
            if (d != null && (titleOrClass.equals(d.getTitle()) || titleOrClass.equals(d.getClass().getSimpleName()))) {
                return d;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("waited for " + titleOrClass + ", screen is " + describe(d));
    }

    /** Waits until the current screen's text holds the given text and settles, and returns that text. */
    public static String waitForText(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        String shown = "";
        while (System.currentTimeMillis() < end) {
            shown = text(current());
            Thread.sleep(300);
            // Returned once the screen shows the text and has stopped changing.
            if (shown.indexOf(text) >= 0 && shown.equals(text(current()))) {
                return shown;
            }
        }
        throw new AssertionError("waited for '" + text + "', screen shows: " + describe(current()) + " " + shown);
    }

    static String describe(Displayable d) {
        return d == null ? "none" : d.getClass().getSimpleName() + " '" + d.getTitle() + "'";
    }

    /** The labels and texts of a form's items, one item a line. */
    public static String text(Displayable d) {
        StringBuffer all = new StringBuffer();
        if (d instanceof List) {
            for (int i = 0; i < ((List) d).size(); i++) {
                all.append(((List) d).getString(i)).append('\n');
            }
        }
        if (d instanceof Form) {
            Form form = (Form) d;
            for (int i = 0; i < form.size(); i++) {
                all.append(Launcher.itemText(form.get(i))).append('\n');
            }
        }
        return all.toString();
    }

    /** Waits for an entry of the current list and chooses it. */
    public static void choose(String entry) throws Exception {
        waitForText(entry);
        List list = (List) current();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(entry)) {
                list.setSelectedIndex(i, true);
                display().commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        throw new AssertionError("no entry " + entry + " in " + text(list));
    }

    /** Selects the Call link of that number and checks that the number was handed to the platform. */
    public static void called(String number) throws Exception {
        link(number, "Call");
        Thread.sleep(500);
        assertEquals("tel:" + number, platformRequests.lastElement());
    }

    /** Types the text into the first text field of the current form. */
    public static void type(String text) {
        Form form = (Form) current();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString(text);
                return;
            }
        }
        throw new AssertionError("no text field on " + describe(form));
    }

    /** Selects the command with that label on the current screen. */
    public static void command(String label) throws Exception {
        Displayable d = current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector all = (Vector) commands.invoke(d);
        for (int i = 0; i < all.size(); i++) {
            Command c = (Command) all.elementAt(i);
            if (c.getLabel().equals(label)) {
                display().commandAction(c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + describe(d));
    }

    /**
     * Waits for the first item whose text holds the text (is it, after "=") and selects its command
     * with that label, as the launcher does.
     */
    public static void link(String text, String label) throws Exception {
        waitForText(text.startsWith("=") ? text.substring(1) : text);
        if (!Launcher.choose((Form) current(), text, label)) {
            throw new AssertionError("no item '" + text + "' with " + label + " on " + describe(current()) + ": " + text(current()));
        }
    }

    /** Presses and releases a key. */
    public static void key(int code) throws InterruptedException {
        DisplayAccess display = display();
        display.keyPressed(code);
        display.keyReleased(code);
        Thread.sleep(700);
    }

    /**
     * Presses and releases the key of a game action (Canvas.UP, FIRE, ...) on the main menu, which
     * polls the key states, and waits until the menu has acted on it.
     */
    public static void gameKey(int action) throws Exception {
        javax.microedition.lcdui.Canvas menu = (javax.microedition.lcdui.Canvas) waitFor("MainMenuCanvas");
        while (!menu.isShown()) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        String before = menuState(menu);
        // Recorded at once, not through the event queue, so the menu's poll sees one press.
        GameCanvas canvas = (GameCanvas) menu;
        MIDletBridge.getGameCanvasKeyAccess(canvas).recordKeyPressed(canvas, action);
        MIDletBridge.getGameCanvasKeyAccess(canvas).recordKeyReleased(canvas, action);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && before.equals(menuState(menu)) && current() == menu) {
            Thread.sleep(20);
        }
    }

    static String menuState(Object menu) throws Exception {
        return "" + field(menu.getClass(), "selectedIndex").get(menu) + field(menu.getClass(), "submenuIndex").get(menu)
                + field(menu.getClass(), "inSubmenu").get(menu) + platformRequests.size();
    }

    /** Ends NearMe if it still runs, so that the next launch starts afresh. */
    public static void end() throws Exception {
        if (!ended()) {
            midlet().getClass().getMethod("exitApplication").invoke(midlet());
            ended();
        }
    }

    /** True once NearMe has ended. */
    public static boolean ended() throws InterruptedException {
        Thread.sleep(1000);
        // The emulator loads NearMe's classes anew, so they are told by name.
        return midlet() == null || !midlet().getClass().getName().equals(NearMe.class.getName());
    }

    /** A copy of the JAD with another MIDlet-Version. */
    public static String jadWithVersion(String version) throws Exception {
        File jad = File.createTempFile("nearme", ".jad");
        String text = new String(java.nio.file.Files.readAllBytes(new File(JAD).toPath()), "UTF-8");
        java.nio.file.Files.write(jad.toPath(), text.replace("MIDlet-Version: 1.2.0", "MIDlet-Version: " + version).getBytes("UTF-8"));
        return jad.getPath();
    }

    static Field field(Class owner, String name) throws Exception {
        return Launcher.field(owner, name);
    }
}
