package unnamed;

import applogic.NearMe;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Shows an image full screen until the duration passes or any key is pressed, then calls
 * splashDone.
 */
public final class SplashScreen extends GameCanvas implements Runnable {
    public Image splashImage;       // The splash screen image.
    public long  durationMs;        // Displays for the entered duration
    public long  startTime;         // The time that the splash screen was first shown
    public NearMe callback;             // Notified when the splash screen finishes
    private boolean active = true;

    public SplashScreen(String imagePath, int duration, NearMe callback) {
        super(false);
        this.callback = callback;
        this.durationMs  = duration;

        this.setFullScreenMode(true);

        // The clock starts here, so time spent before start counts toward the duration.
        startTime = System.currentTimeMillis();
        try {
            splashImage = Image.createImage(imagePath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        final Graphics graphics = this.getGraphics();
        graphics.drawImage(splashImage, 0, 0, 0);
        this.flushGraphics();
    }

    public void start() {
        new Thread(this).start();
    }

    /**
     * Redraws, then polls every 50 ms; an interrupted sleep does not end the wait.
     */
    public void run() {
        final Graphics graphics = this.getGraphics();
        graphics.drawImage(splashImage, 0, 0, 0);
        this.flushGraphics();

        while (startTime + durationMs > System.currentTimeMillis()) {
            try {
                if (!active) break;
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        callback.splashDone();
    }

    /**
     * Any key ends the wait within one 50 ms poll.
     */
    public void keyPressed(int code) {
        active = false;
    }
}
