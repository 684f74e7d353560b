/*
 * Data holder for a map position: the constructor stores longitude in x and latitude in y, plus
 * zoom and size.
 */
package unnamed;

public final class MapPoint {
    public double x;
    public double y;

    public int code = 2783;
    public int size;
    public int zoom;

    public MapPoint(double lon, double lat, int zoom, int size) {
        this.x = lon;
        this.y = lat;
        this.zoom = zoom;
        this.size = size;
    }
}
