/*
 * Shows a splash image chosen by screen height; when run on a thread it waits until five seconds
 * have passed since construction or a key press clears showing, then calls splashDone on the
 * NearMe object.
 */
package unnamed;

import applogic.NearMe;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Splash canvas shown for a few seconds or until a key is pressed
 */
public final class SplashCanvas extends GameCanvas implements Runnable {

	private Image splashImage;
	private long startTime;
	private long displayMillis;
	private boolean showing = true;
	private NearMe nearMe;
	
	public SplashCanvas(int duration, NearMe nearMe) {
		super(false);

		this.nearMe = nearMe;
		// Display time is fixed at 5000 ms; the duration argument is not read.
		displayMillis = 5000;
		setFullScreenMode(true);
		startTime = System.currentTimeMillis();

		 try {
					if(this.getHeight()<320){
						splashImage = Image.createImage("/img/sony/splash.png");
					} else {
						splashImage = Image.createImage("/img/sony/splash_432x240.png");
				
					}
         } catch (IOException e) {
					e.printStackTrace();
					}
		
		// get the Graphics object to paint on the canvas
		Graphics g = this.getGraphics();
		g.drawImage(splashImage, 0, 0, 0);
		this.flushGraphics();
         
	}
	
	public void run() {
		Graphics g = this.getGraphics();
		g.drawImage(splashImage, 0, 0, 0);
		this.flushGraphics();
		 
		// Polls every 50 ms, and time counts from construction, so any delay before run shortens
		// the wait.
		while (startTime + displayMillis > System.currentTimeMillis()) {
			if (!showing) {
				break;
			}

			 try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}	
		nearMe.splashDone();
	}
	
	protected void keyPressed(int keyCode) {
		showing = false;
    }
	
}
