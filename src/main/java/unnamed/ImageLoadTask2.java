/*
 * Timer task that downloads an image from a URL through DetailsForm.downloadImage, wraps it in a
 * centred ImageItem and inserts it into the given form at the stored index.
 */
package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public final class ImageLoadTask2
  extends TimerTask {

  private Form form = null;
  private String url = null;
  private int index = -1;
  private final DetailsForm owner;

  public ImageLoadTask2(DetailsForm owner, Form form, int index, String url) {
    this.owner = owner;
    this.form = form;
    this.url = url;
    this.index = index;
  }

  public final void run() {
    try {
      Image image = DetailsForm.downloadImage(url);
      ImageItem imageItem = new ImageItem(null,
          image, ImageItem.LAYOUT_CENTER, "PLAIN");

      // insert needs an index from 0 to the form's current size; any exception from the download
      // or the insert is only printed.
      form.insert(index, imageItem);
    }
    catch (Exception ex) {
        ex.printStackTrace();
    }
  }

}
