/*
 * Holds a menu tile's normal and selected images, loaded from resource paths, plus an enabled flag
 * that grid navigation checks.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class MenuItem {
    public Image normalImage;
    public Image selectedImage;
    public boolean enabled = true;

    public MenuItem(String normalImagePath, String selectedImagePath) {
		try {
            normalImage = Image.createImage(normalImagePath);
            selectedImage = Image.createImage(selectedImagePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    /**
     * Sets enabled before loading and ignores load failures, leaving the images null.
     */
    public MenuItem(String normalImagePath, String selectedImagePath, boolean enabled) {
        this.enabled = enabled;
        try {
            normalImage = Image.createImage(normalImagePath);
            selectedImage = Image.createImage(selectedImagePath);
        } catch (IOException e) {
        }
    }
}
