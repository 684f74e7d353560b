/*
 * Mutable holder of an index, latitude, longitude, zoom and scale, each stored exactly as passed
 * to the constructor in public fields.
 */
package unnamed;

public final class GeoPoint{
	
	public int index;
	public double latitude;
	public double longitude;
	public int zoom;
	public int scale;
	

	public GeoPoint(int index, double latitude, double longitude, int zoom, int scale) {
		this.index = index;
		this.latitude = latitude;
		this.longitude = longitude;
		this.zoom = zoom;
		this.scale = scale;
	}

}
