package unnamed;

/**
 * A nearby search query that gets submitted.
 */
public final class NearbySearchQuery extends MapParams {	
	
	/**
	 * Adds nothing to MapParams; all six arguments pass through in the same order.
	 */
	public NearbySearchQuery(int zoomLevel, double shortDimension, double longDimension, int latitude, int longitude, int query) {
		super(zoomLevel, shortDimension, longDimension, latitude, longitude, query);		
	}

}
