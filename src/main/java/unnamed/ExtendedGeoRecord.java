/*
 * Final GeoLocation subtype that passes its six constructor arguments to the superclass and adds
 * nothing else.
 */
package unnamed;

public final class ExtendedGeoRecord extends GeoLocation{

	public ExtendedGeoRecord(int index, double latitude, double longitude, int zoom, int scale, int type) {
		super(index, latitude, longitude, zoom, scale, type);
	}
}
