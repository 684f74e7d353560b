/*
 * Timer task that fetches an image through ResultsScreen.loadImage and inserts it, centred, into
 * the target form at the stored index. Errors are printed and leave the form as it was.
 */
package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public final class ImageLoadTask extends TimerTask {

	private Form form = null;
	private String imageUrl = null;
	private int insertIndex = -1;
	private final ResultsScreen owner;

	public ImageLoadTask(final ResultsScreen resultsScreen, Form targetForm, int insertLocation, String url) {
		// Owning screen
		this.owner = resultsScreen;

		form = targetForm;
		imageUrl = url;
		insertIndex = insertLocation;
	}

	public final void run() {
		try {
			// Load image
			Image image = ResultsScreen.loadImage(imageUrl);

			// The image has no label, and "PLAIN" is its alternate text.
			ImageItem imageItem = new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN");

			// Add image
			form.insert(insertIndex, imageItem);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
