/*
 * Draws the map image inside a form and turns keypad presses into builder actions. keyPressed
 * raises the loading banner and a pending-key flag, then calls MapBuilder.handleKey. The banner
 * stays until setImage delivers a picture, either at once from the cache or later from a network
 * load. traverse reads the pending flag to decide whether focus stays on the map.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

public final class MapCanvas extends CustomItem implements ItemCommandListener {

	private Image image = null;

	private MapBuilder controller = null;

	private static String loadingText = " Loading... ";

	/**
	 * True from construction and after each map key; only setImage clears it.
	 */
	private boolean showLoading = true;

	// Set while a key press is being handled so the next traversal is absorbed
	private boolean pendingKey = false;

	public MapCanvas(MapBuilder builder) {
		super(null);

		Hashtable params;

		params = new Hashtable();

		if (builder != null) {
			controller = builder;
		}

		addCommand(new Command("", Command.OK, 1));
		setItemCommandListener(this);
	}

	public final void setImage(Image image) {
		showLoading = false;
		this.image = image;
		repaint();
	}

	/**
	 * Sizes are fixed at 200 by 120 pixels whatever width or height is offered.
	 */
	public final int getMinContentWidth() {
		return 200;
	}

	public final int getMinContentHeight() {
		return 120;
	}

	public final int getPrefContentWidth(int width) {
		return 200;
	}

	public final int getPrefContentHeight(int height) {
		return 120;
	}

	/**
	 * Only when the platform property holds more than one character: a pending key consumes
	 * exactly one traversal and keeps focus; otherwise arrow directions return false so focus may
	 * leave, and any other direction keeps focus. Without the property the default CustomItem
	 * handling applies.
	 */
	public final boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
		String profile = System.getProperty("com.sonyericsson.java.platform");
		if (profile != null && profile.length() > 1) {
			System.out.println("arg0 value= " + dir + " traversal= " + pendingKey);
			if (!this.pendingKey) {
				if ((dir == Canvas.UP) || (dir == Canvas.DOWN) || (dir == Canvas.LEFT) || (dir == Canvas.RIGHT)) {
					return false;
				} else {
					return true;
				}
			} else {
				pendingKey = false;
				return true;
			}
		}

		return super.traverse(dir, viewportWidth, viewportHeight, visRect_inout);
	}

	public final void traverseOut() {
		System.out.println("Traversed Out Method Called.");
		return;
	}

	public final void paint(Graphics graphics, int width, int height) {
		// With no image yet the whole area is black, so the banner sits on black.
		if (image == null) {
			graphics.setColor(0, 0, 0);
			graphics.fillRect(0, 0, width, height);
		} else {
			graphics.drawImage(image, 0, 0, 0);
		}

		// The banner is drawn only when panning or zooming is on; both properties are read on
		// every paint.
		if ((AppInfo.getProperty("mapPanningEnabled").equals("true"))
				|| (AppInfo.getProperty("mapZoomEnabled").equals("true"))) {
			if (showLoading) {
				graphics.setColor(0, 0, 0);
				// The box is the text width plus 5 wide and the font height plus 3 tall, fitting
				// the text drawn 5 pixels in and 1 down.
				graphics.fillRect(0, 0, graphics.getFont().stringWidth(loadingText) + 5, graphics.getFont().getHeight()
						+ 3);
				graphics.setColor(255, 255, 255);
				graphics.drawString(loadingText, 5, 1, 0);
			}

		}
	}

	public final void keyPressed(int keyCode) {
		switch (keyCode) {
		// Pan keys act only with panning enabled; the flag and banner are set before handleKey so
		// that a cached image, shown during that call, clears the banner again.
		case Canvas.KEY_NUM2: // 2
			if (AppInfo.getProperty("mapPanningEnabled").equals("true")) {
				showLoading = true;
				pendingKey = true;
				repaint();
				controller.handleKey(1); // pan up
			}		
			break;
		case Canvas.KEY_NUM4: // 4
			if (AppInfo.getProperty("mapPanningEnabled").equals("true")) {
				showLoading = true;
				pendingKey = true;
				repaint();
				controller.handleKey(3); // pan left
			}		
			break;
		case Canvas.KEY_NUM6: // 6
			if (AppInfo.getProperty("mapPanningEnabled").equals("true")) {
				showLoading = true;
				pendingKey = true;
				repaint();
				controller.handleKey(4); // pan right
			}
			break;
		case Canvas.KEY_NUM8: // 8
			if (AppInfo.getProperty("mapPanningEnabled").equals("true")) {
				showLoading = true;
				pendingKey = true;
				repaint();
				controller.handleKey(2); // pan down
			}	
			break;
		case Canvas.KEY_NUM5: // 5

			// Center, zoom in and zoom out skip the panning check; handleKey itself ignores zoom
			// when zooming is off.
			showLoading = true;
			pendingKey = true;
			repaint();
			controller.handleKey(7); // center the map
			break;

		case Canvas.KEY_POUND: // #
			showLoading = true;
			pendingKey = true;
			repaint();
			controller.handleKey(5); // zoom in
			break;
		case Canvas.KEY_STAR: // *
			showLoading = true;
			pendingKey = true;
			repaint();
			controller.handleKey(6); // zoom out
			break;

		}
	}

	public final void commandAction(Command command, Item item) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
