/*
 * Stand-in for the phone's select key and key handling, which MicroEmulator 2.0.4 does not give
 * the program. It starts the emulator's window (org.microemu.app.Main, same arguments) and covers
 * three faults of that emulator:
 * - It gives focus to no StringItem or CustomItem (Item.isFocusable() is false but for ChoiceGroup,
 *   DateField, Gauge and TextField), so no item command can be chosen and the map item gets no
 *   keys. Lines typed at the terminal do what the select key and the keys do for the focused item:
 *   "TEXT / COMMAND" chooses the command of that label of the current form's first item whose
 *   text holds TEXT (is TEXT, after "="); "TEXT" alone its default or only command; "keys K..."
 *   hands the keys (2 8 4 6 # * 5 ...) to the form's map item; an empty line lists the screen.
 * - Its GameCanvas key state goes wrong in two ways. It hands a key's release to the screen
 *   current at that moment, so a GameCanvas left while a key was down keeps that key down for
 *   good (and reads it while hidden, where MIDP reads none); and each getKeyStates latches the keys
 *   down then for the next one, so a key released after a read is read once more (a press moves
 *   the main menu two tiles). Here a press or repeat on a GameCanvas is read once, and a key
 *   released, or the display painting, on another screen than the GameCanvas the key was pressed
 *   on clears that canvas's key state, actual and latched.
 * - Its event thread ends when a command handler of the program throws, and the window answers
 *   nothing again; here such an unchecked exception is printed and events go on, as on a phone.
 */
package launcher;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.game.GameCanvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public final class Launcher {
    public static void main(String[] args) {
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            public void eventDispatched(AWTEvent event) {
                watchKeys();
            }
        }, AWTEvent.KEY_EVENT_MASK);
        Thread terminal = new Thread() {
            public void run() {
                readLines();
            }
        };
        terminal.setDaemon(true);
        terminal.start();
        org.microemu.app.Main.main(args);
    }

    /** Before a key reaches the program, puts the key watch between the emulator and the display. */
    static void watchKeys() {
        MIDletAccess midlet = MIDletBridge.getMIDletAccess();
        DisplayAccess display = midlet == null ? null : midlet.getDisplayAccess();
        if (display != null && !Proxy.isProxyClass(display.getClass())) {
            midlet.setDisplayAccess((DisplayAccess) Proxy.newProxyInstance(Launcher.class.getClassLoader(),
                    new Class[] {DisplayAccess.class}, new KeyWatch(display)));
        }
    }

    /**
     * Passes every call to the display. A press or repeat on a GameCanvas is left there as a
     * latched press only, read once by the canvas's next getKeyStates. Once the display has left a
     * GameCanvas on which a key was pressed, its next call (the new screen's paint, or the key's
     * release) clears that canvas's key state, as MIDP has a canvas that is not shown read no keys.
     */
    static final class KeyWatch implements InvocationHandler {
        private final DisplayAccess display;
        private final Hashtable pressedOn = new Hashtable();

        KeyWatch(DisplayAccess display) {
            this.display = display;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Displayable current = display.getCurrent();
            boolean press = method.getName().equals("keyPressed") || method.getName().equals("keyRepeated");
            int action = press && current instanceof GameCanvas ? ((GameCanvas) current).getGameAction(((Integer) args[0]).intValue()) : 0;
            Object result;
            if (action == 0) {
                result = passOn(method, args);
            } else {
                GameCanvas canvas = (GameCanvas) current;
                // Under the canvas's lock, so that no getKeyStates sees the key down.
                synchronized (canvas) {
                    result = passOn(method, args);
                    MIDletBridge.getGameCanvasKeyAccess(canvas).recordKeyPressed(canvas, action);
                    MIDletBridge.getGameCanvasKeyAccess(canvas).recordKeyReleased(canvas, action);
                }
                pressedOn.put(args[0], canvas);
            }
            Object[] keys = pressedOn.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                GameCanvas canvas = (GameCanvas) pressedOn.get(keys[i]);
                boolean left = canvas != null && canvas != display.getCurrent();
                if (left || method.getName().equals("keyReleased") && keys[i].equals(args[0])) {
                    pressedOn.remove(keys[i]);
                }
                if (left) {
                    synchronized (canvas) {
                        MIDletBridge.getGameCanvasKeyAccess(canvas).setActualKeyState(canvas, 0);
                        canvas.getKeyStates();
                    }
                }
            }
            return result;
        }

        /** Passes the call on; an unchecked exception of the program's handler is printed, and the caller goes on. */
        private Object passOn(Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(display, args);
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof RuntimeException) || method.getReturnType() != void.class) {
                    throw e.getCause();
                }
                e.getCause().printStackTrace();
                return null;
            }
        }
    }

    /** Acts on each line typed at the terminal, and says what it found. */
    static void readLines() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                try {
                    String said = act(line.trim());
                    if (said.length() > 0) {
                        System.out.println(said);
                    }
                } catch (Exception e) {
                    // Said, and the next line is read.
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static String act(String line) throws Exception {
        MIDletAccess midlet = MIDletBridge.getMIDletAccess();
        Displayable screen = midlet == null ? null : midlet.getDisplayAccess().getCurrent();
        if (line.length() == 0) {
            return describe(screen);
        }
        if (!(screen instanceof Form)) {
            return "no form is shown";
        }
        if (line.startsWith("keys ")) {
            return keys((Form) screen, line.substring(5).replaceAll(" ", "")) ? "" : "no map on this form";
        }
        int slash = line.lastIndexOf('/');
        String text = slash < 0 ? line : line.substring(0, slash).trim();
        String label = slash < 0 ? null : line.substring(slash + 1).trim();
        return choose((Form) screen, text, label) ? "" : "no item '" + text + "'" + (label == null ? "" : " with " + label);
    }

    /** The screen's title and, on a form, each item's text with its commands. */
    static String describe(Displayable screen) throws Exception {
        if (screen == null) {
            return "no screen";
        }
        StringBuffer all = new StringBuffer("== " + (screen.getTitle() == null ? screen.getClass().getSimpleName() : screen.getTitle()));
        Item map = screen instanceof Form ? mapItem((Form) screen) : null;
        for (int i = 0; screen instanceof Form && i < ((Form) screen).size(); i++) {
            Item item = ((Form) screen).get(i);
            Vector commands = commands(item);
            if (item == map) {
                all.append("\nmap  / keys 2 8 4 6 (pan), # * (zoom), 5 (recentre)");
            } else if (itemText(item).trim().length() > 0 || !commands.isEmpty()) {
                all.append('\n').append(itemText(item).trim());
                for (int j = 0; j < commands.size(); j++) {
                    all.append(j == 0 ? "  / " : ", ").append(((Command) commands.elementAt(j)).getLabel());
                }
            }
        }
        return all.toString();
    }

    /** An item's label and text; for the program's own items, the texts they hold. */
    public static String itemText(Item item) {
        StringBuffer text = new StringBuffer(item.getLabel() == null ? "" : item.getLabel());
        if (item instanceof StringItem) {
            text.append(((StringItem) item).getText() == null ? "" : ((StringItem) item).getText());
        } else if (!item.getClass().getName().startsWith("javax.")) {
            Field[] fields = item.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                try {
                    fields[i].setAccessible(true);
                    Object value = fields[i].get(item);
                    if (value instanceof String[]) {
                        for (int j = 0; j < ((String[]) value).length; j++) {
                            text.append(((String[]) value)[j]).append(' ');
                        }
                    } else if (value instanceof String) {
                        text.append(value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return text.toString();
    }

    /** The item's default command first, then its other commands. */
    static Vector commands(Item item) throws Exception {
        Vector commands = new Vector();
        Command preferred = (Command) field(Item.class, "defaultCommand").get(item);
        if (preferred != null) {
            commands.addElement(preferred);
        }
        Vector added = (Vector) field(Item.class, "commands").get(item);
        for (int i = 0; i < added.size(); i++) {
            if (added.elementAt(i) != preferred) {
                commands.addElement(added.elementAt(i));
            }
        }
        return commands;
    }

    /**
     * Chooses the command with that label (null: the default or only one) of the form's first item
     * whose text holds the text (is it, after "="), as the select key does for the focused item;
     * false if there is none.
     */
    public static boolean choose(Form form, String text, String label) throws Exception {
        for (int i = 0; i < form.size(); i++) {
            final Item item = form.get(i);
            String shown = itemText(item);
            if (text.startsWith("=") ? !shown.equals(text.substring(1)) : shown.indexOf(text) < 0) {
                continue;
            }
            Vector commands = commands(item);
            Object preferred = field(Item.class, "defaultCommand").get(item);
            for (int j = 0; j < commands.size(); j++) {
                final Command command = (Command) commands.elementAt(j);
                if (label == null ? command == preferred || commands.size() == 1 : command.getLabel().equals(label)) {
                    final ItemCommandListener listener = (ItemCommandListener) field(Item.class, "commandListener").get(item);
                    onEventThread(new Runnable() {
                        public void run() {
                            listener.commandAction(command, item);
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    /** The form's map item: the first of the program's items that takes keys. */
    public static CustomItem mapItem(Form form) {
        for (int i = 0; i < form.size(); i++) {
            try {
                if (form.get(i) instanceof CustomItem) {
                    form.get(i).getClass().getDeclaredMethod("keyPressed", int.class);
                    return (CustomItem) form.get(i);
                }
            } catch (NoSuchMethodException e) {
                // An item that takes no keys.
            }
        }
        return null;
    }

    /** Hands each key (a character: 2, 8, 4, 6, #, *, 5 ...) to the form's map item; false if it has none. */
    public static boolean keys(Form form, final String keys) throws Exception {
        final CustomItem map = mapItem(form);
        if (map == null) {
            return false;
        }
        final Method keyPressed = map.getClass().getDeclaredMethod("keyPressed", int.class);
        keyPressed.setAccessible(true);
        for (int i = 0; i < keys.length(); i++) {
            final int key = keys.charAt(i);
            onEventThread(new Runnable() {
                public void run() {
                    try {
                        keyPressed.invoke(map, new Integer(key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return true;
    }

    /** Runs the action on the emulator's event thread, as the phone runs its key handling, and waits for it. */
    static void onEventThread(final Runnable action) throws InterruptedException {
        final boolean[] done = {false};
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
            public void run() {
                try {
                    action.run();
                } catch (RuntimeException e) {
                    // The program's handler failed: said, and the event thread goes on.
                    e.printStackTrace();
                } finally {
                    synchronized (done) {
                        done[0] = true;
                        done.notifyAll();
                    }
                }
            }
        });
        synchronized (done) {
            while (!done[0]) {
                done.wait();
            }
        }
    }

    public static Field field(Class owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
