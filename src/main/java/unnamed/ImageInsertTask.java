/*
 * Timer task that fetches an image through ReviewScreen.loadImage, wraps it in a centred ImageItem
 * and inserts it into the given form at the given index. Any failure, including a load error or an
 * index outside the form, is only printed and leaves the form unchanged.
 */
package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public final class ImageInsertTask extends TimerTask {
    
    private Form form = null;
    private String imageUrl = null;
    private int insertIndex = -1;
    private final ReviewScreen owner;
    
    public ImageInsertTask(ReviewScreen reviewScreen, Form targetForm, int insertLocation, String url) {
        // Owning screen
        this.owner = reviewScreen;
        
        form = targetForm;
        imageUrl = url;
        insertIndex = insertLocation;
    }

    public final void run() {
        try {
            // Load image
            Image image = ReviewScreen.loadImage(imageUrl);
            
            // Passes null as the label; "PLAIN" is the alternate text for the image.
            ImageItem imageItem = new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN");
            
            // Add image
            form.insert(insertIndex, imageItem);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
