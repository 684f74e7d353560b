/*
 * Pairs a normal and a selected image, loaded from resource paths, with an enabled flag that
 * defaults to true.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImagePair
{
  private Image normalImage;
  private Image selectedImage;
  private boolean enabled = true;

  public ImagePair(String normalImagePath, String selectedImagePath)
  {
    // If the first load throws, the second is not attempted. Images not yet loaded stay null, and
    // getFirst or getSecond then return null.
    try {
      this.normalImage = Image.createImage(normalImagePath);
      this.selectedImage = Image.createImage(selectedImagePath);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  public ImagePair(String normalImagePath, String selectedImagePath, boolean enabled)
  {
    try {
      this.enabled = false;
      this.normalImage = Image.createImage(normalImagePath);
      this.selectedImage = Image.createImage(selectedImagePath);
    }
    catch (IOException e)
    {
    }
  }

  public Image getFirst()
  {
    return this.normalImage;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public Image getSecond()
  {
    return this.selectedImage;
  }
}
