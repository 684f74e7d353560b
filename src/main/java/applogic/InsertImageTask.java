/*
 * Downloads an image from a URL and inserts it, centred, into a form at a given index.
 * UiResources.insertImageAsync runs it on a thread of its own. Any failure is only printed and
 * leaves the form unchanged.
 */
package applogic;

import java.util.TimerTask;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

final class InsertImageTask extends TimerTask
{
private Form form = null;
private String url = null;
private int index = -1;

    public InsertImageTask(Form form, int index, String url)
    {
        this.form = form;
        this.url = url;
        this.index = index;
    }

    public final void run() {
        try 
        {
            Image image = UiResources.loadImage(url);
            ImageItem imageItem = new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN");	
            form.insert(index, imageItem);
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
