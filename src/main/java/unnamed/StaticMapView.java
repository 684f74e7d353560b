package unnamed;

import javax.microedition.location.QualifiedCoordinates;

public final class StaticMapView
  implements LocationResultListener
{
  /**
   * 404 lies outside every valid latitude and longitude, so it marks "no position yet". buildUrl
   * then ignores such a center and falls back to a single marker.
   */
  private double lastLatitude = 404.0D;

  private double lastLongitude = 404.0D;

  private double centerLatitude = 404.0D;

  private double centerLongitude = 404.0D;

  private int zoom = 15;

  /**
   * 2^28 = 268435456 world units. pixelsPerRadian is 2^28 / π, so one radian of arc spans about
   * 85.4 million units.
   */
  private double worldSize = 2.684354560E+8D;

  private double pixelsPerRadian = this.worldSize / 3.141592653589793D;

  private QualifiedCoordinates[] markers;

  private int imageWidth = 200;

  private int imageHeight = 120;

  private int mapType = 1;

  /**
   * Only mapType 1 adds query parameters. Any other type returns just the base prefix. A center is
   * sent only when strictly inside ±90/±180. Otherwise exactly one marker becomes the center and
   * also resets the last and center fields. With zero or several markers and no valid center, no
   * center or zoom is sent.
   */
  private String buildUrl(double paramDouble1, double paramDouble2, QualifiedCoordinates[] paramArrayOfQualifiedCoordinates)
  {
    System.out.println("setMap() Method currently running in " + this.mapType);
    StringBuffer localStringBuffer = new StringBuffer();

    localStringBuffer.append("http://maps.google.com/staticmap?");
    switch (this.mapType)
    {
    case 1:
      if ((paramDouble1 > -90.0D) && (paramDouble1 < 90.0D) && 
        (paramDouble2 > -180.0D) && (paramDouble2 < 180.0D))
      {
        localStringBuffer.append("center=");
        localStringBuffer.append(paramDouble1);
        localStringBuffer.append(",");
        localStringBuffer.append(paramDouble2);
        localStringBuffer.append("&zoom=");
        localStringBuffer.append(this.zoom);
      }
      else if ((paramArrayOfQualifiedCoordinates != null) && (paramArrayOfQualifiedCoordinates.length == 1))
      {
        double d1 = paramArrayOfQualifiedCoordinates[0].getLatitude();
        double d2 = paramArrayOfQualifiedCoordinates[0].getLongitude();
        this.lastLatitude = d1;
        this.centerLatitude = d1;
        this.lastLongitude = d2;
        this.centerLongitude = d2;

        localStringBuffer.append("center=");
        localStringBuffer.append(paramArrayOfQualifiedCoordinates[0].getLatitude());
        localStringBuffer.append(",");
        localStringBuffer.append(paramArrayOfQualifiedCoordinates[0].getLongitude());
        localStringBuffer.append("&zoom=");
        localStringBuffer.append(this.zoom);
      }
      localStringBuffer.append("&format=");
      localStringBuffer.append("PNG");

      localStringBuffer.append("&size=");
      localStringBuffer.append(this.imageWidth);
      localStringBuffer.append("x");
      localStringBuffer.append(this.imageHeight);
      localStringBuffer.append("&maptype=mobile&key=");
      localStringBuffer.append("YOUR_API_KEY");
      // Every marker, including the last, is followed by "|".
      if ((paramArrayOfQualifiedCoordinates != null) && (paramArrayOfQualifiedCoordinates.length > 0))
      {
        localStringBuffer.append("&markers=");
        for (int i = 0; i < paramArrayOfQualifiedCoordinates.length; i++)
        {
          localStringBuffer.append(paramArrayOfQualifiedCoordinates[i].getLatitude());
          localStringBuffer.append(",");
          localStringBuffer.append(paramArrayOfQualifiedCoordinates[i].getLongitude());
          localStringBuffer.append("|");
        }
      }
      localStringBuffer.append("&sensor=false");
    }

    System.out.println(localStringBuffer.toString());
    return localStringBuffer.toString();
  }

  // Moves a point by a pixel offset at the given zoom level using Mercator projection math;
  // MathUtil works on the raw bits of doubles.
  private double[] shiftCoordinates(double paramDouble1, double paramDouble2, int paramInt1, int paramInt2, int paramInt3)
  {
    double[] arrayOfDouble = new double[2];
    // The pixel offset is scaled by 2^(21 - zoom). At zoom 15, 50 pixels becomes 50 << 6 = 3200
    // world units. The latitude is projected through the log/atan Mercator pair and the longitude
    // linearly, each offset negated so that a positive one moves north or west. Both are rounded
    // in world units before converting back to degrees.
    arrayOfDouble[0] = ((1.5707963267948966D - 2.0D * Double.longBitsToDouble(MathUtil.atan(MathUtil.exp(Double.doubleToLongBits((roundHalfUp(roundHalfUp(this.worldSize - this.pixelsPerRadian * Double.longBitsToDouble(MathUtil.log(Double.doubleToLongBits((1.0D + Math.sin(paramDouble1 * 3.141592653589793D / 180.0D)) / (1.0D - Math.sin(paramDouble1 * 3.141592653589793D / 180.0D))))) / 2.0D) + (-paramInt1 << 21 - paramInt3)) - this.worldSize) / this.pixelsPerRadian))))) * 180.0D / 3.141592653589793D);

    arrayOfDouble[1] = ((roundHalfUp(roundHalfUp(this.worldSize + this.pixelsPerRadian * paramDouble2 * 3.141592653589793D / 180.0D) + (-paramInt2 << 21 - paramInt3)) - this.worldSize) / this.pixelsPerRadian * 180.0D / 3.141592653589793D);

    return arrayOfDouble;
  }

  /**
   * Ties round upward: 2.5 gives 3, and -2.5 gives -2.
   */
  private static double roundHalfUp(double paramDouble)
  {
    double d = Math.floor(paramDouble);
    return paramDouble - d >= 0.5D ? Math.ceil(paramDouble) : d;
  }

  /**
   * Codes 1 to 4 pan the center by 50 pixels along one axis. Code 7 resets zoom to 15 and
   * recenters on the last position, or for type 2 builds a URL with no center. Unknown codes
   * return null.
   */
  public final String getAddress(int paramInt)
  {
    double[] arrayOfDouble = null;
    switch (paramInt)
    {
    case 1:
      arrayOfDouble = shiftCoordinates(this.centerLatitude, this.centerLongitude, 50, 0, this.zoom);
      break;
    case 2:
      arrayOfDouble = shiftCoordinates(this.centerLatitude, this.centerLongitude, -50, 0, this.zoom);
      break;
    case 3:
      arrayOfDouble = shiftCoordinates(this.centerLatitude, this.centerLongitude, 0, 50, this.zoom);
      break;
    case 4:
      arrayOfDouble = shiftCoordinates(this.centerLatitude, this.centerLongitude, 0, -50, this.zoom);
      break;
    case 7:
      this.zoom = 15;
      switch (this.mapType)
      {
      case 1:
        arrayOfDouble = shiftCoordinates(this.lastLatitude, this.lastLongitude, 0, 0, this.zoom);
        break;
      case 2:
        return buildUrl(404.0D, 404.0D, this.markers);
      }

      break;
    default:
      return null;
    }
    this.centerLatitude = arrayOfDouble[0];
    this.centerLongitude = arrayOfDouble[1];
    return buildUrl(this.centerLatitude, this.centerLongitude, this.markers);
  }

  /**
   * Kept by reference, so later changes to the array show up in the next URL.
   */
  public final void setCoordinates(QualifiedCoordinates[] paramArrayOfQualifiedCoordinates)
  {
    this.markers = paramArrayOfQualifiedCoordinates;
  }

  /**
   * Code 5 zooms in up to 17 and code 6 zooms out down to 0. Any other code rebuilds the URL
   * unchanged.
   */
  public final String getTitle(int paramInt)
  {
    switch (paramInt)
    {
    case 5:
      if (this.zoom < 17) this.zoom += 1; break;
    case 6:
      if (this.zoom > 0) this.zoom -= 1; break;
    }

    return buildUrl(this.centerLatitude, this.centerLongitude, this.markers);
  }
}
