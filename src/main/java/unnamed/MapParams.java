package unnamed;

/**
 * Holds the bar or restaurant search values given to the constructor. Only the sort order is ever
 * changed afterwards, and only by getSortOrder.
 */
public class MapParams {
	private int searchTermId;
	private double latitude;
	private double longitude;
	private int startIndex;
	private int maxResults;
	private int sortOrder;

	public MapParams(int searchTermId, double latitude, double longitude, int startIndex,
			int maxResults, int sortOrder) {
		this.searchTermId = searchTermId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.startIndex = startIndex;
		this.maxResults = maxResults;
		this.sortOrder = sortOrder;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final int getSearchTermId() {
		return searchTermId;
	}

	public final int getStartIndex() {
		return startIndex;
	}

	public final int getMaxResults() {
		return maxResults;
	}

	public final int getSortOrder() {
		// Out-of-range sort orders fall back to 1
		if (sortOrder <= 0 || sortOrder >= 3) {
			// The fallback is stored back, so later calls return 1 directly.
			sortOrder = 1;
		}
		return sortOrder;
	}

}
