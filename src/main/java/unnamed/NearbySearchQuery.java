package unnamed;

/**
 * A nearby search query that gets submitted.
 */
public final class NearbySearchQuery extends MapParams {	
	
	/**
	 * Adds nothing to MapParams; all six arguments pass through in the same order.
	 */
	public NearbySearchQuery(int searchTermId, double latitude, double longitude, int startIndex, int maxResults, int sortOrder) {
		super(searchTermId, latitude, longitude, startIndex, maxResults, sortOrder);		
	}

}
