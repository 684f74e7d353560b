/*
 * Draws a full-screen 3×3 grid of image buttons on a GameCanvas and drives it with its own polling
 * thread. The constructor loads the image pairs, paints the first frame, publishes itself as the
 * current instance and starts run(). run() samples the key states every 250 ms, or every 1000 ms
 * when hidden. It moves the grid selection or the options-popup cursor and repaints, and on fire
 * it opens the screen for the chosen cell or popup entry. keyPressed handles two raw key codes on
 * the UI thread: one exits and one toggles the popup. The two threads share inSubmenu,
 * selectedIndex and the canvas graphics. cancel() and dismiss() let screens that were handed this
 * canvas return to it.
 */
package unnamed;

import applogic.GlobalController;
import applogic.NearMe;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class MainMenuCanvas extends GameCanvas implements Cancellable, Runnable {
    /**
     * Assigned at the end of the constructor, so it holds the most recently built canvas and is
     * null before the first one.
     */
    private static MainMenuCanvas current;
    
    /**
     * Loaded lazily by getBackground. If loading fails it stays null; drawMenu's drawImage then
     * throws, which is caught, and the load is retried on the next paint.
     */
    private Image background = null;
    /**
     * Nine cells in row-major order, where index = column + row × 3; for example, row 1, column 2
     * is index 5.
     */
    private ImagePair[] menuItems = null;
    
    /**
     * The vertical gap above each row. margin is the horizontal gap and also pads the footer and
     * the popup.
     */
    private int topOffset = 10;
    private int margin = 5;
    
    /**
     * Always kept within 0..8 by the wrap logic in run(), because the fire handler and drawMenu
     * index menuItems with it.
     */
    private int selectedIndex = 0;
    /**
     * Indexes submenuLabels and wraps at both ends.
     */
    private int submenuIndex = 0;
    
    /**
     * Cleared only on the two exit paths, which ends the polling loop.
     */
    private boolean running = true;
    
    /**
     * The latest key-state snapshot. It is compared with ==, so two keys held together match none
     * of the checks.
     */
    private int keyStates;
    private NearMe midlet;
    
    /**
     * Written by keyPressed on the UI thread and read by run(). It decides whether arrows move the
     * popup cursor or the grid.
     */
    private boolean inSubmenu = false;
    
    /**
     * The order must match the fire switch in run(): 0 opens the places screen and 1 quits.
     */
    private String[] submenuLabels = new String[] {
        "Change Location",
        "Quit"
    };
    
    /**
     * Read by cancel(). The value -1 means "just show this canvas", and every branch that opens
     * another screen resets it to -1.
     */
    private int pendingScreen = -1;
    
    public static MainMenuCanvas getCurrent() {
        return current;
    }
    
    public MainMenuCanvas(NearMe midlet) {
        // GameCanvas(true) suppresses key events for game keys, so arrows and fire reach only
        // getKeyStates polling, while other codes still arrive at keyPressed.
        super(true);
        
        this.menuItems = new ImagePair[9];
        
        this.midlet = midlet;
        
        // Switched on before any drawing, so getWidth and getHeight report the full-screen size
        // used by getBackground, the footer and the popup.
        setFullScreenMode(true);
        
        this.menuItems[0] = new ImagePair("/img/sony/menu_item_cinema.png", "/img/sony/menu_item_cinema_on.png");
        this.menuItems[1] = new ImagePair("/img/sony/menu_item_clubs_gigs.png", "/img/sony/menu_item_clubs_gigs_on.png");
        this.menuItems[2] = new ImagePair("/img/sony/menu_item_eating.png", "/img/sony/menu_item_eating_on.png");
        this.menuItems[3] = new ImagePair("/img/sony/menu_item_drinking.png", "/img/sony/menu_item_drinking_on.png");
        this.menuItems[4] = new ImagePair("/img/sony/menu_item_essentials.png", "/img/sony/menu_item_essentials_on.png");
        this.menuItems[5] = new ImagePair("/img/sony/menu_item_comingsoon.png", "/img/sony/menu_item_comingsoon_on.png");
        this.menuItems[6] = new ImagePair("/img/sony/menu_item_serviceinfo.png", "/img/sony/menu_item_serviceinfo_on.png");
        // Cells 7 and 8 are built with a false third argument, and the navigation loops in run()
        // skip any cell whose isEnabled() is false.
        this.menuItems[7] = new ImagePair("", "", false);
        this.menuItems[8] = new ImagePair("", "", false);
        
        // Painted before the thread starts, so the first frame exists before polling begins.
        drawMenu();
        
        // Set current instance
        current = this;
        
        // Start custom key listener thread
        Thread keyListener = new Thread(this);
        keyListener.start();
    }
    
    /**
     * Paints the background, each non-null cell and the footer, then flushes. A cell is drawn at x
     * = margin + column × (74 + margin) and y = topOffset + row × (74 + topOffset). For example,
     * row 1, column 1 lands at (84, 94). The selected cell uses its second image and the rest use
     * their first; a failed draw is skipped silently.
     */
    private void drawMenu() {
        Graphics graphics = getGraphics();
        
        try {
            graphics.drawImage(getBackground(), 0, 0, 0);
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        
        // Draw menu
        for(int i=0; i<3; i++) {
            for(int j=0; j<3; j++) {
                if(menuItems[(j + i * 3)] != null) {
                    try {
                        if((j + i * 3) == selectedIndex) {
                            graphics.drawImage(menuItems[(j + i * 3)].getSecond(), margin + j * 74 + j * margin , topOffset + i * 74 + i * topOffset, 0);
                        } else {
                            graphics.drawImage(menuItems[(j + i * 3)].getFirst(), margin + j * 74 + j * margin , topOffset + i * 74 + i * topOffset, 0);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }
        
        drawFooter(false);
        
        flushGraphics();
    }
    
    /**
     * Draws white "Quit" right-aligned and "Options" left-aligned on the bottom text row. The y
     * offset is the screen height minus the default font height.
     */
    private void drawFooter(boolean bool) {
        Graphics graphics = getGraphics();
        
        graphics.setColor(0xffffff);
        
        // The width of "Quit" is measured so its right edge sits margin pixels from the screen
        // edge.
        int widthOffset = Font.getDefaultFont().stringWidth("Quit");
        
        // Draw footer
        graphics.drawString("Quit", getWidth() - margin - widthOffset, getHeight() - Font.getDefaultFont().getHeight(), 0);
        graphics.drawString("Options", margin, getHeight() - Font.getDefaultFont().getHeight(), 0);
    }
    
    /**
     * Paints the options popup just above the footer row. With n labels and font height h, the
     * panel starts at y = height − (n + 1) × h and is n × h tall. For example, with n = 2, h = 20
     * and height 320, it spans y 260 to 300, with rows at 260 and 280.
     */
    private void drawSubmenu(String[] labels, boolean sizeOn) {
        Graphics graphics = getGraphics();
        
        graphics.setColor(184, 95, 163);
        
        int indexOfLongest = 0;
        
        for(int i=0; i<labels.length; i++) {
            // Finds the longest label by character count, keeping the earliest on ties. Its pixel
            // width then sets the panel width plus padding of margin on each side.
            if(labels[indexOfLongest].length() < labels[i].length()) {
                indexOfLongest = i;
            }
        }
        
        int width = graphics.getFont().stringWidth(labels[indexOfLongest]);
        
        // Draw basis rectangle
        graphics.fillRect(0, getHeight() - (labels.length + 1) * graphics.getFont().getHeight(), width + 2 * margin, labels.length * graphics.getFont().getHeight());
        
        // Draw elements
        for(int i=0; i<labels.length; i++) {
            // The current row is drawn inverted, as black text on a white bar; the other rows are
            // white text on the panel colour.
            if(i == submenuIndex) {
                graphics.setColor(0xffffff);
                graphics.fillRect(0, getHeight() - (labels.length + 1 - i) * graphics.getFont().getHeight(), width + 2 * margin, graphics.getFont().getHeight());
                graphics.setColor(0x000000);
                graphics.drawString(labels[i], margin, getHeight() - (labels.length + 1 - i) * graphics.getFont().getHeight(), 0);
            } else {
                graphics.setColor(0xffffff);
                graphics.drawString(labels[i], margin, getHeight() - (labels.length + 1 - i) * graphics.getFont().getHeight(), 0);
            }
        }
        
        // Flushes only the popup, which is why run() repaints the grid first so the popup overlays
        // a fresh frame.
        flushGraphics();
    }
    
    /**
     * Chooses the larger background when the screen is at least 320 pixels tall, and caches the
     * result in background.
     */
    private Image getBackground() {
        if(background == null) {
            try {
                if(getHeight() < 320) {
                    background = Image.createImage("/img/sony/menu_bg.png");
                } else {
                    background = Image.createImage("/img/sony/menu_bg_432x240.png");
                }
                
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
        
        return background;
    }

    /**
     * Synchronized on this canvas, like the guarded repaint in run(), so toggling the popup cannot
     * interleave with that grid redraw.
     */
    protected final synchronized void keyPressed(int keyCode) {
        switch(keyCode) {
            // Stops the polling loop, clears the display and exits the MIDlet. This is the same
            // path as the popup's Quit entry.
            case -7: {
                running = false;
                Display.getDisplay(midlet).setCurrent(null);
                
                midlet.exitApplication();
                break;
            }
            
            // Toggles the popup. Closing it repaints the grid before clearing the flag, and
            // opening it sets the flag before drawing.
            case -6: {
                if(inSubmenu) {
                    drawMenu();
                    inSubmenu = false;
                } else {
                    inSubmenu = true;
                    drawSubmenu(submenuLabels, false);
                }
                
                break;
            }
        }
    }
    
    /**
     * getKeyStates latches keys pressed since the previous call, so a brief tap between polls is
     * still seen on the next pass.
     */
    public final void run() {
        while(running) {
            // Get key states
            keyStates = getKeyStates();
            
            try {
                if(inSubmenu) {
                    // The cursor wraps in both directions. With two labels, pressing down on index
                    // 1 gives 2, which wraps to 0.
                    if(keyStates == GameCanvas.DOWN_PRESSED) {
                        // Increase submenu index
                        submenuIndex ++;
                        
                        // Reset submenu index
                        if(submenuIndex > submenuLabels.length - 1) {
                            submenuIndex = 0;
                        }
                        
                        // Reset submenu index
                        if(submenuIndex < 0) {
                            submenuIndex = submenuLabels.length - 1;
                        }
                        
                        // Redraw menu
                        drawMenu();
                        // The grid is redrawn first so the old highlight disappears, and the popup
                        // is then painted on top.
                        drawSubmenu(submenuLabels, false);
                    }
                    
                    if(keyStates == GameCanvas.UP_PRESSED) {
                        // Decrease submenu index
                        submenuIndex --;
                        
                        // Reset submenu index
                        if(submenuIndex > submenuLabels.length - 1) {
                            submenuIndex = 0;
                        }
                        
                        // Reset submenu index
                        if(submenuIndex < 0) {
                            submenuIndex = submenuLabels.length - 1;
                        }
                        
                        // Redraw menu
                        drawMenu();
                        drawSubmenu(submenuLabels, false);
                    }
                } else {
                    // Down moves one row by adding 3. Past 8 it wraps to 0, not to the same
                    // column, then steps forward past disabled cells. For example, from 4 it goes
                    // to 7, then 8, then wraps to 0.
                    if(keyStates == GameCanvas.DOWN_PRESSED) {
                        // Increase selected index
                        selectedIndex += 3;
                        
                        // Reset selected index
                        if(selectedIndex > 8) {
                            selectedIndex = 0;
                        }
                        
                        // This loop ends only if some cell is enabled, so at least one menuItems
                        // entry must report isEnabled() true.
                        while(!menuItems[selectedIndex].isEnabled()) {
                            // Increase selected index
                            selectedIndex += 1;
                            
                            // Reset selected index
                            if(selectedIndex > 8) {
                                selectedIndex = 0;
                            }
                        }
                    }
                    
                    // Up subtracts 3, wraps below 0 to 8, then steps backwards past disabled
                    // cells. For example, from 1 it goes to −2, then 8, then 7, then 6.
                    if(keyStates == GameCanvas.UP_PRESSED) {
                        // Decrease selected index
                        selectedIndex -= 3;
                        
                        // Reset selected index
                        if(selectedIndex < 0) {
                            selectedIndex = 8;
                        }
                        
                        while(!menuItems[selectedIndex].isEnabled()) {
                            // Decrease selected index
                            selectedIndex -= 1;
                            
                            // Reset selected index
                            if(selectedIndex < 0) {
                                selectedIndex = 8;
                            }
                        }
                    }
                    
                    // Right adds 1 and wraps past 8 to 0, skipping disabled cells forward. For
                    // example, from 6 it goes to 7, then 8, then 0.
                    if(keyStates == GameCanvas.RIGHT_PRESSED) {
                        // Increase selected index
                        selectedIndex += 1;
                        
                        // Reset selected index
                        if(selectedIndex > 8) {
                            selectedIndex = 0;
                        }
                        
                        while(!menuItems[selectedIndex].isEnabled()) {
                            // Increase selected index
                            selectedIndex += 1;
                            
                            // Reset selected index
                            if(selectedIndex > 8) {
                                selectedIndex = 0;
                            }
                        }
                    }
                    
                    // Left subtracts 1 and wraps below 0 to 8, skipping disabled cells backward.
                    // For example, from 0 it goes to 8, then 7, then 6.
                    if(keyStates == GameCanvas.LEFT_PRESSED) {
                        // Decrease selected index
                        selectedIndex -= 1;
                        
                        // Reset selected index
                        if(selectedIndex < 0) {
                            selectedIndex = 8;
                        }
                        
                        while(!menuItems[selectedIndex].isEnabled()) {
                            // Decrease selected index
                            selectedIndex -= 1;
                            
                            // Reset selected index
                            if(selectedIndex < 0) {
                                selectedIndex = 8;
                            }
                        }
                    }
                    
                    // Redraw menu, under the lock that keyPressed holds, unless the options popup
                    // was opened meanwhile: the grid would paint over it.
                    synchronized (this) { if (!inSubmenu) drawMenu(); }
                }
            } catch (Exception ex) {
            	ex.printStackTrace();
            }
            
            // A fallback that pulls selectedIndex back into the grid and repaints before the fire
            // handler uses it as a switch key.
            if(selectedIndex > 8) {
                selectedIndex = selectedIndex - 9;
                
                drawMenu();
            }
            
            if(selectedIndex < 0) {
                selectedIndex = selectedIndex + 8;
                
                drawMenu();
            }
            
            // Check for global key presses
            if(keyStates == GameCanvas.FIRE_PRESSED) {
                // The popup takes priority, so a fire press while it is open acts on submenuIndex,
                // not on the grid.
                if(inSubmenu) {
                    // Handle submenu keypresses here
                    
                    switch(submenuIndex) {
                        case 0: {
                            // The places screen receives this canvas as its Cancellable, so it
                            // returns through cancel() or dismiss().
                            Display.getDisplay(midlet).setCurrent(new PlacesForm(null, null, 1, true, this));
                            inSubmenu = false;
                            break;
                        }
                        
                        case 1: {
                            running = false;
                            Display.getDisplay(midlet).setCurrent(null);
                            
                            midlet.exitApplication();
                            
                            inSubmenu = false;
                            break;
                        }
                    }
                } else {
                    // Handle main menu keypresses here
                    
                    switch(selectedIndex) {
                        // Cases follow the grid order, so cell index 0 is the top-left image. A
                        // new screen instance is created on every press.
                        case 0: {
                            // Load cinema film list
                            Display.getDisplay(midlet).setCurrent(new CinemaListForm2());
                            break;
                        }
                        
                        case 1: {
                            // Load category screen
                            Display.getDisplay(midlet).setCurrent(new CategoryMenuForm());
                            break;
                        }
                        
                        case 2: {
                            // Load eating screen
                            Display.getDisplay(midlet).setCurrent(new EatingMenuForm());
                            break;
                        }
                        
                        case 3: {
                            // Load drinking screen
                            Display.getDisplay(midlet).setCurrent(new BarsMenuForm());
                            break;
                        }
                        
                        case 4: {
                            // Show search menu
                            Display.getDisplay(midlet).setCurrent(new SearchMenuScreen());
                            break;
                        }
                        
                        // Hands a fixed web address to the platform through platformRequest. A
                        // failure to open it or a denied permission is only printed.
                        case 5: {
                            // Coming soon
                            // Load website
                            try {
                                midlet.platformRequest("http://hop2.mobi/e?KN64");
                            } catch (ConnectionNotFoundException ex) {
                            	ex.printStackTrace();
                            } catch (SecurityException ex) {
                            	ex.printStackTrace();
                            }
                            break;
                        }
                        
                        // Cells 7 and 8 have no case, so firing on them would do nothing; the
                        // navigation loops never select them anyway.
                        case 6: {
                            // Services
                            // Show services screen
                            Display.getDisplay(midlet).setCurrent(new TermsForm(false));
                            break;
                        }
                    }
                }
            }
            
            try {
                // Polls quickly while visible and slows to once a second while another screen is
                // shown, which keeps the thread alive but cheap.
                if(isShown()) {
                    Thread.sleep(250);
                } else {
                    Thread.sleep(1000);
                }
            } catch (Exception ex) {                
            }
        }
    }
    
    /**
     * Reopens the screen named by pendingScreen, or shows this canvas for any other value. Each
     * case resets pendingScreen to −1, so a repeated cancel falls to the default.
     */
    public final void cancel() {
        switch(pendingScreen) {
            // Show results form (Clubbing)
            case 2: {
                Display.getDisplay(midlet).setCurrent(new SearchResultsForm("3349", "Clubbing", 0));
                pendingScreen = -1;
                break;
            }
            
            // Show results form (Gigs)
            case 3: {
                Display.getDisplay(midlet).setCurrent(new SearchResultsForm("3347", "Gigs", 0));
                pendingScreen = -1;
                break;
            }
            
            // Show eating menu screen
            case 4: {
                Display.getDisplay(midlet).setCurrent(new EatingMenuForm());
                pendingScreen = -1;
                break;
            }
            
            // Show bars list screen
            case 5: {
                Display.getDisplay(midlet).setCurrent(new BarsMenuForm());
                pendingScreen = -1;
                break;
            }
            
            default: {
                try {
                    GlobalController.getInstance().showScreen(this);
                } catch (Exception ex) {
                	ex.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Drops any pending screen and brings the canvas back to the front.
     */
    public final void dismiss() {
        pendingScreen = -1;
        
        try {
            GlobalController.getInstance().showScreen(this);
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }
}
