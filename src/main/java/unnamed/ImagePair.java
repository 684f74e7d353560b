package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Holds two images loaded from resource names. Both stay null if the first load fails.
 */
public class ImagePair
{
  private Image mapImage;
  private Image copyrightImage;
  /**
   * True from the two-argument constructor. The three-argument one always sets false, whatever
   * flag it is given.
   */
  private boolean clearCache = true;

  public ImagePair(String paramString1, String paramString2)
  {
    try {
      this.mapImage = Image.createImage(paramString1);
      this.copyrightImage = Image.createImage(paramString2);
    }
    catch (IOException localIOException) {
      localIOException.printStackTrace();
    }
  }

  public ImagePair(String paramString1, String paramString2, boolean paramBoolean)
  {
    try {
      this.clearCache = false;
      this.mapImage = Image.createImage(paramString1);
      this.copyrightImage = Image.createImage(paramString2);
    }
    catch (IOException localIOException)
    {
    }
  }

  public Image getFirst()
  {
    return this.mapImage;
  }

  public boolean isEnabled() {
    return this.clearCache;
  }

  public Image getSecond()
  {
    return this.copyrightImage;
  }
}
