/*
 * Full-screen three-by-three tile menu: seven tiles open screens and two are disabled
 * placeholders. The constructor loads the tiles, paints once, records itself as the shared
 * instance and starts a polling thread. The run loop reads game-key states, moves the grid
 * selection or the options popup highlight, and opens the chosen screen on fire. Soft keys arrive
 * separately through keyPressed, which quits or toggles the popup. Both paths share subMenuOpen
 * and the canvas graphics, so run draws the grid under the same lock keyPressed holds.
 */
package unnamed;

import applogic.NearMe;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class MenuCanvas extends GameCanvas implements Runnable, Cancellable
{
    private NearMe midlet;

    /**
     * Pixel gaps: marginTop between rows and above the first, marginLeft between columns and at
     * the left edge.
     */
    private int marginTop = 10;
    private int marginLeft = 5;
    /**
     * Highlighted grid slot 0..8, numbered row by row (slot = row*3 + column).
     */
    private int selectedIndex = 0;
    private int subMenuIndex = 0;
    /**
     * While true, run's arrow keys move the popup highlight instead of the grid, and fire acts on
     * subMenuIndex.
     */
    private boolean subMenuOpen = false;
    public MenuItem[] menuItems = new MenuItem[9];
    public String[] subMenuItems = {"Change Location", "Quit"};
    public boolean running = true;
    public Image background = null;
    /**
     * Cases 2..5 in cancel open a screen; any other value sends cancel back to this menu.
     */
    private int pendingAction = -1;
    /**
     * Compared as a whole value, so a direction counts only when it is the sole key reported.
     */
    private int keyStates;

    /**
     * Last constructed menu; null until a constructor has run.
     */
    private static MenuCanvas instance;

	public static MenuCanvas getInstance() {
		return instance;
	}

    public MenuCanvas(NearMe midlet)
	{
        // Passing true suppresses key events for game keys, so arrows and fire reach this class
        // only through polling in run, while soft keys still call keyPressed.
        super(true);
        this.midlet = midlet;
        setFullScreenMode(true);
        // Tiles must exist before drawMenu reads them.
        initMenuItems();
        drawMenu();
		instance = this;
        Thread thread = new Thread(this);
        thread.start();
    }

    /**
     * Tile slot k is drawn at row i = k/3, column j = k%3, x = 5 + 79j, y = 10 + 84i with the
     * default margins; slot 5 lands at (163, 94). The selectedIndex tile uses its selected image.
     */
    private void drawMenu()
	{
        Graphics gc = getGraphics();

        gc.drawImage(getBackground(), 0, 0, 0);
        gc.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        for (int i = 0; i < 3; i++)
		{
            for (int j = 0; j < 3; j++)
			{
                if (menuItems[j+(i*3)] != null) {
                    // A failure drawing one tile, such as a null image, is swallowed so the
                    // remaining tiles still paint.
                    try {
                        if (((j+(i*3)))==selectedIndex)
                            gc.drawImage(menuItems[j + (i * 3)].selectedImage, marginLeft + (j * 74) + (j * marginLeft), marginTop + (i * 74) + (i * marginTop),
                                    0);
                        else
                            gc.drawImage(menuItems[j + (i * 3)].normalImage, marginLeft + (j * 74) + (j * marginLeft), marginTop + (i * 74) + (i * marginTop),
                                    0);
                    } catch (Exception e) {

                    }
                }
            }
        }

        drawFooter(false);

        flushGraphics();
    }

    /**
     * Draws only, without flushing: Quit right-aligned at width − margin − text width, and on the
     * left Select when dismissMode is true, otherwise Options.
     */
    private void drawFooter(boolean dismissMode) {
        Graphics gc = getGraphics();
        gc.setColor(0xffffff);
        String exit = "Quit";
        int position = Font.getDefaultFont().stringWidth(exit);
        gc.drawString(exit, getWidth() - marginLeft - position, getHeight() - Font.getDefaultFont().getHeight(),
                0);
        if (dismissMode)
            gc.drawString("Select", marginLeft, getHeight() - Font.getDefaultFont().getHeight(),
                    0);
        else
            gc.drawString("Options", marginLeft, getHeight() - Font.getDefaultFont().getHeight(),
                    0);
    }

    /**
     * Draws the popup at the bottom left, leaving the bottom row for the footer. It is as wide as
     * the longest item plus both margins, with one font-height row per item. With two items, font
     * height h and screen height H, item 0 sits at H−3h and item 1 at H−2h. With clear true it
     * only flushes.
     */
    private void drawSubMenu(String[] items, boolean clear)
	{
        Graphics gc = getGraphics();
        gc.setColor(184, 95, 163);

        // Index of the longest item; an empty array makes items[0] throw.
        int t = 0;
        for (int i = 0; i < items.length; i++)
		{
            if (items[t].length() < items[i].length())
                t = i;
        }

        int width = gc.getFont().stringWidth(items[t]);

        if (!clear) {
            gc.fillRect(0, getHeight() - ((items.length + 1) * gc.getFont().getHeight()), width + (2 * marginLeft),
                    (items.length) * gc.getFont().getHeight());

            for (int i = 0; i < items.length; i++)
			{
                if (i == subMenuIndex) {
                    gc.setColor(0xffffff);
                    gc.fillRect(0, getHeight() - ((items.length + 1 - i) * gc.getFont().getHeight()),
                            width + (2 * marginLeft), gc.getFont().getHeight());
                    gc.setColor(0x000000);
                    gc.drawString(items[i], marginLeft, getHeight() - ((items.length + 1 - i) * gc.getFont().getHeight()),
                            0);
                } else {
                    gc.setColor(0xffffff);
                    gc.drawString(items[i], marginLeft, getHeight() - ((items.length + 1 - i) * gc.getFont().getHeight()),
                            0);
                }
            }
        }
        flushGraphics();
    }

    /**
     * Cached after the first successful load; after an IOException it stays null and the next call
     * tries again.
     */
    private Image getBackground()
	{
        if (background == null) {
            try {
                background = Image.createImage("/img/sony/menu_bg.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return background;
    }

    /**
     * Slots 7 and 8 are disabled and have empty paths, whose load failure that constructor
     * ignores; the skip loops in run need at least one enabled tile to end.
     */
    private void initMenuItems()
	{
        menuItems[0] = new MenuItem("/img/sony/menu_item_cinema.png",
                "/img/sony/menu_item_cinema_on.png");
        menuItems[1] = new MenuItem("/img/sony/menu_item_clubs_gigs.png",
                "/img/sony/menu_item_clubs_gigs_on.png");
        menuItems[2] = new MenuItem("/img/sony/menu_item_eating.png",
                "/img/sony/menu_item_eating_on.png");
        menuItems[3] = new MenuItem("/img/sony/menu_item_drinking.png",
                "/img/sony/menu_item_drinking_on.png");
        menuItems[4] = new MenuItem("/img/sony/menu_item_essentials.png",
                "/img/sony/menu_item_essentials_on.png");
        menuItems[5] = new MenuItem("/img/sony/menu_item_comingsoon.png",
                "/img/sony/menu_item_comingsoon_on.png");
        menuItems[6] = new MenuItem("/img/sony/menu_item_serviceinfo.png",
                "/img/sony/menu_item_serviceinfo_on.png");
        menuItems[7] = new MenuItem("", "", false);
        menuItems[8] = new MenuItem("", "", false);
    }

    /**
     * Method called on key pressed events overriding method in GameCanvas.
     * The right soft key quits, the left soft key toggles the options menu.
     */
	public final synchronized void keyPressed(int key)
	{
        switch (key) {
            case -7:
                running = false;
                Display.getDisplay(midlet).setCurrent(null);
                this.midlet.exitApplication();
                return;
            case -6:
                if (subMenuOpen) {
                    drawMenu();
                    subMenuOpen = false;
                } else {
                    subMenuOpen = true;
                    drawSubMenu(subMenuItems, false);
                }
                return;
            default:
                return;
        }
    }

    public final void run()
	{
        while (running)
		{
            // getKeyStates also reports keys pressed since the previous call, so a tap between
            // polls is still seen.
            keyStates = getKeyStates();
            try {
                if (subMenuOpen) {
                    // Popup moves wrap: with two items, down from 1 gives 0 and up from 0 gives 1;
                    // the grid is repainted first to erase the old highlight.
                    if (keyStates == 64) {
                        subMenuIndex++;
                        if (subMenuIndex > subMenuItems.length - 1)
                            subMenuIndex = 0;
                        if (subMenuIndex < 0)
                            subMenuIndex = subMenuItems.length - 1;
                        drawMenu();
                        drawSubMenu(subMenuItems, false);
                    }
                    if (keyStates == 2) {
                        subMenuIndex--;
                        if (subMenuIndex > subMenuItems.length - 1)
                            subMenuIndex = 0;
                        if (subMenuIndex < 0)
                            subMenuIndex = subMenuItems.length - 1;
                        drawMenu();
                        drawSubMenu(subMenuItems, false);
                    }
                } else {
                    // down
                    if (keyStates == 64) {
                        // Down moves one row, wraps to 0 past the bottom, then skips disabled
                        // slots forward; from 4: 7 and 8 are disabled, 9 wraps to 0, so the result
                        // is 0.
                        selectedIndex = selectedIndex + 3;
                        if (selectedIndex > 8)
                            selectedIndex = 0;
                        while (!menuItems[selectedIndex].enabled) {
                            selectedIndex += 1;
                            if (selectedIndex > 8)
                                selectedIndex = 0;
                        }
                    }
                    // up
                    if (keyStates == 2) {
                        // Up moves one row, wraps to 8 above the top, then skips disabled slots
                        // backward; from 1: −2 becomes 8, 8 and 7 are disabled, so the result is
                        // 6.
                        selectedIndex = selectedIndex - 3;
                        if (selectedIndex < 0)
                            selectedIndex = 8;
                        while (!menuItems[selectedIndex].enabled) {
                            selectedIndex -= 1;
                            if (selectedIndex < 0)
                                selectedIndex = 8;
                        }
                    }
                    // right
                    if (keyStates == 32) {
                        // Right and left step one slot with the same wrap and skip, so right from
                        // 6 passes 7 and 8 to reach 0.
                        selectedIndex += 1;
                        if (selectedIndex > 8)
                            selectedIndex = 0;
                        while (!menuItems[selectedIndex].enabled) {
                            selectedIndex += 1;
                            if (selectedIndex > 8)
                                selectedIndex = 0;
                        }
                    }
                    // left
                    if (keyStates == 4) {
                        selectedIndex -= 1;
                        if (selectedIndex < 0)
                            selectedIndex = 8;
                        while (!menuItems[selectedIndex].enabled) {
                            selectedIndex -= 1;
                            if (selectedIndex < 0)
                                selectedIndex = 8;
                        }
                    }
                    // Under keyPressed's lock, and not over an options popup opened meanwhile.
                    synchronized (this) { if (!subMenuOpen) drawMenu(); }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (selectedIndex > 8) {
                selectedIndex -= 9;
                drawMenu();
            }
            if (selectedIndex < 0) {
                selectedIndex += 8;
                drawMenu();
            }

            // fire
            if (keyStates == 256) {
                if (subMenuOpen) {
                    // Row 0 opens PlacesForm with this canvas passed in; row 1 quits the same way
                    // the right soft key does.
                    switch (subMenuIndex) {
                        case 0:
                            Display.getDisplay(midlet).setCurrent(
                                    new PlacesForm(null, null, 1, true, this));
                            subMenuOpen = false;
                            break;
                        case 1:
                            running = false;
                            Display.getDisplay(midlet).setCurrent(null);
                            this.midlet.exitApplication();
                            subMenuOpen = false;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Each fire builds a new screen. Tile 5 asks the platform to open a fixed web
                    // address and only prints connection or permission errors. Slots 7 and 8 do
                    // nothing.
                    switch (selectedIndex) {
                        case 0:
                            Display.getDisplay(midlet).setCurrent(
                                    new HomeScreen());
                            break;
                        case 1:
                            Display.getDisplay(midlet).setCurrent(
                                    new CategoryMenuForm());
                            break;
                        case 2:
                            Display.getDisplay(midlet).setCurrent(
                                    new EatingForm());
                            break;
                        case 3:
                            Display.getDisplay(midlet).setCurrent(
                                    new DrinkingScreen());
                            break;
                        case 4:
                            Display.getDisplay(midlet).setCurrent(
                                    new AmenitiesForm());
                            break;
                        case 5:
                            try {
                                this.midlet.platformRequest("http://promo.example/e?KN64");
                            } catch (ConnectionNotFoundException e) {
                                e.printStackTrace();
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 6:
                            Display.getDisplay(midlet).setCurrent(
                                    new TermsScreen(false));
                            break;
                        default:
                            break;
                    }
                }
            }

            // Polls every 250 ms while visible and every second while another screen is shown;
            // interruption is ignored.
            try {
                if (!isShown())
                    Thread.sleep(1000);
                else
                    Thread.sleep(250);
            } catch (Exception e) {
            }
        }

    }

    /**
	 * Opens the screen of the pending action, or shows this menu again.
	 */
	public final void cancel()
	{
        // Cases 2..5 reset pendingAction so that a second cancel falls to the default and returns
        // here.
        switch (pendingAction) {
            case 2:
                Display.getDisplay(midlet).setCurrent(new SearchResultsForm("3349", "Clubbing", 0));
                pendingAction = -1;
                return;
            case 3:
                Display.getDisplay(midlet).setCurrent(new SearchResultsForm("3347", "Gigs", 0));
                pendingAction = -1;
                return;
            case 4:
                Display.getDisplay(midlet).setCurrent(new EatingForm());
                pendingAction = -1;
                return;
            case 5:
                Display.getDisplay(midlet).setCurrent(new DrinkingScreen());
                pendingAction = -1;
                return;
            default:
                try {
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    public final void dismiss()
	{
        // Clearing the pending action makes a later cancel also return to this menu.
        pendingAction = -1;
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
