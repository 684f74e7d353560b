/*
 * Plain holder for latitude, longitude, zoom and tile X and Y.
 */
package unnamed;

public final class GeoPoint3 {

	public double latitude;

	public double longitude;

	public int zoom;

	public int tileX;

	public int tileY;
}
