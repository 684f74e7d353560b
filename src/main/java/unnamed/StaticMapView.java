/*
 * Builds static map image URLs and keeps the view's centre, zoom and markers between calls. getUrl
 * pans the centre by 50 pixels or resets the zoom and recentres; getZoomUrl steps the zoom. Both
 * rebuild the URL through buildUrl. Panning projects the centre into world units with Mercator
 * math, adds an offset scaled for the zoom, rounds and converts back. The markers set by
 * setCoordinates appear in every URL, and when the centre is out of range a sole marker supplies
 * it.
 */
package unnamed;

import javax.microedition.location.QualifiedCoordinates;

public final class StaticMapView
  implements LocationResultListener
{
  /**
   * 404 fails buildUrl's range checks, so until a centre is stored buildUrl falls back to a single
   * marker or leaves the centre out.
   */
  private double lastLatitude = 404.0D;

  private double lastLongitude = 404.0D;

  private double centerLatitude = 404.0D;

  private double centerLongitude = 404.0D;

  private int zoom = 15;

  /**
   * 2^28: half the world's width in units where one pixel at zoom 21 is one unit. pixelsPerRadian
   * makes π radians span that half, so longitude 180 maps to 2^29 and -180 to 0.
   */
  private double worldSize = 2.684354560E+8D;

  private double pixelsPerRadian = this.worldSize / Math.PI;

  private QualifiedCoordinates[] markers;

  private int imageWidth = 200;

  private int imageHeight = 120;

  private int mapType = 1;

  /**
   * Only mapType 1 appends parameters. The arguments give centre and zoom when strictly inside ±90
   * and ±180. Otherwise a sole marker supplies them and becomes the stored and last centre. With
   * no valid centre and zero or several markers, both are left out.
   */
  private String buildUrl(double latitude, double longitude, QualifiedCoordinates[] points)
  {
    System.out.println("setMap() Method currently running in " + this.mapType);
    StringBuffer url = new StringBuffer();

    url.append("http://maps.google.com/staticmap?");
    switch (this.mapType)
    {
    case 1:
      if ((latitude > -90.0D) && (latitude < 90.0D) && 
        (longitude > -180.0D) && (longitude < 180.0D))
      {
        url.append("center=");
        url.append(latitude);
        url.append(",");
        url.append(longitude);
        url.append("&zoom=");
        url.append(this.zoom);
      }
      else if ((points != null) && (points.length == 1))
      {
        double firstLatitude = points[0].getLatitude();
        double firstLongitude = points[0].getLongitude();
        this.lastLatitude = firstLatitude;
        this.centerLatitude = firstLatitude;
        this.lastLongitude = firstLongitude;
        this.centerLongitude = firstLongitude;

        url.append("center=");
        url.append(points[0].getLatitude());
        url.append(",");
        url.append(points[0].getLongitude());
        url.append("&zoom=");
        url.append(this.zoom);
      }
      url.append("&format=");
      url.append("PNG");

      url.append("&size=");
      url.append(this.imageWidth);
      url.append("x");
      url.append(this.imageHeight);
      url.append("&maptype=mobile&key=");
      url.append("YOUR_API_KEY");
      // Each marker is followed by a bar, so markers at 1,2 and 3,4 give
      // &markers=1.0,2.0|3.0,4.0|.
      if ((points != null) && (points.length > 0))
      {
        url.append("&markers=");
        for (int i = 0; i < points.length; i++)
        {
          url.append(points[i].getLatitude());
          url.append(",");
          url.append(points[i].getLongitude());
          url.append("|");
        }
      }
      url.append("&sensor=false");
    }

    System.out.println(url.toString());
    return url.toString();
  }

  // Moves a point by a pixel offset at the given zoom level using Mercator projection math;
  // MathUtil works on the raw bits of doubles.
  private double[] shiftCoordinates(double latitude, double longitude, int offsetY, int offsetX, int zoomLevel)
  {
    double[] shifted = new double[2];
    // The pixel offset is scaled by 2^(21 - zoom). At zoom 15, 50 pixels becomes 50 << 6 = 3200
    // world units. The latitude is projected through the log/atan Mercator pair and the longitude
    // linearly, each offset negated so that a positive one moves north or west. Both are rounded
    // in world units before converting back to degrees.
    shifted[0] = ((1.5707963267948966D - 2.0D * Double.longBitsToDouble(MathUtil.atan(MathUtil.exp(Double.doubleToLongBits((roundHalfUp(roundHalfUp(this.worldSize - this.pixelsPerRadian * Double.longBitsToDouble(MathUtil.log(Double.doubleToLongBits((1.0D + Math.sin(latitude * Math.PI / 180.0D)) / (1.0D - Math.sin(latitude * Math.PI / 180.0D))))) / 2.0D) + (-offsetY << 21 - zoomLevel)) - this.worldSize) / this.pixelsPerRadian))))) * 180.0D / Math.PI);

    shifted[1] = ((roundHalfUp(roundHalfUp(this.worldSize + this.pixelsPerRadian * longitude * Math.PI / 180.0D) + (-offsetX << 21 - zoomLevel)) - this.worldSize) / this.pixelsPerRadian * 180.0D / Math.PI);

    return shifted;
  }

  /**
   * Halves round towards positive infinity: 2.5 gives 3.0, and -2.5 gives -2.0 because -2.5 minus
   * its floor -3 is 0.5.
   */
  private static double roundHalfUp(double value)
  {
    double floor = Math.floor(value);
    return value - floor >= 0.5D ? Math.ceil(value) : floor;
  }

  /**
   * Actions 1 and 2 pan north and south, 3 and 4 west and east, each by 50 pixels at the current
   * zoom. Action 7 resets the zoom to 15 and recentres on the last stored position. Any other
   * action returns null and leaves the state untouched.
   */
  public final String getUrl(int action)
  {
    double[] center = null;
    switch (action)
    {
    case 1:
      center = shiftCoordinates(this.centerLatitude, this.centerLongitude, 50, 0, this.zoom);
      break;
    case 2:
      center = shiftCoordinates(this.centerLatitude, this.centerLongitude, -50, 0, this.zoom);
      break;
    case 3:
      center = shiftCoordinates(this.centerLatitude, this.centerLongitude, 0, 50, this.zoom);
      break;
    case 4:
      center = shiftCoordinates(this.centerLatitude, this.centerLongitude, 0, -50, this.zoom);
      break;
    case 7:
      this.zoom = 15;
      switch (this.mapType)
      {
      case 1:
        // A zero offset still passes the point through the projection and rounding, snapping it to
        // the nearest world unit.
        center = shiftCoordinates(this.lastLatitude, this.lastLongitude, 0, 0, this.zoom);
        break;
      case 2:
        return buildUrl(404.0D, 404.0D, this.markers);
      }

      break;
    default:
      return null;
    }
    // The shifted centre is stored, so successive pans accumulate.
    this.centerLatitude = center[0];
    this.centerLongitude = center[1];
    return buildUrl(this.centerLatitude, this.centerLongitude, this.markers);
  }

  public final void setCoordinates(QualifiedCoordinates[] markers)
  {
    this.markers = markers;
  }

  /**
   * Action 5 zooms in up to 17 and action 6 out down to 0. Any other action keeps the zoom but
   * still returns a URL for the current centre.
   */
  public final String getZoomUrl(int action)
  {
    switch (action)
    {
    case 5:
      if (this.zoom < 17) this.zoom += 1; break;
    case 6:
      if (this.zoom > 0) this.zoom -= 1; break;
    }

    return buildUrl(this.centerLatitude, this.centerLongitude, this.markers);
  }
}
