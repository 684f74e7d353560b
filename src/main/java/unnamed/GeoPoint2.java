/*
 * Mutable value object bundling an index, a latitude and longitude pair, an integer radius and an
 * integer timestamp. The constructor sets every field, and all of them stay public and writable
 * afterwards.
 */
package unnamed;

public final class GeoPoint2 {

	public int index;
	public double latitude;
	public double longitude;
	public int radius;
	public int timestamp;

	public GeoPoint2(int index, double latitude, double longitude, int radius, int timestamp) {
		this.index = index;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.timestamp = timestamp;
	}
}
