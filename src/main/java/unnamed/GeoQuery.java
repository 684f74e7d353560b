package unnamed;

/**
 * All fields are set once in the constructor; there are no setters.
 */
public final class GeoQuery
{
	/** Search term. */
	private int searchTermId;

	/** Latitude. */ 
	private double latitude;

	/** Longitude. */
	private double longitude;

	/** Start index. */
	private int startIndex;

	/** Maximum results. */
	private int maxResults;

	/** Instantiate a geo query. The start index and maximum results arguments are not used. */
	public GeoQuery(final double latitude, final double longitude, final int startIndex, final int maxResults)
	{
		// Every query gets this fixed search term; start index and maximum results are always 1 and 5.
		searchTermId = 2783;
		this.latitude = latitude;
		this.longitude = longitude;
		this.startIndex = 1;
		this.maxResults = 5;
	}

	/** Get latitude. */
	public double getLatitude()
	{
		return latitude;
	}

	/** Get longitude. */
	public double getLongitude()
	{
		return longitude;
	}

	/**
	 * Get the search term.
	 * 
	 * @return
	 */
	public int getSearchTermId()
	{
		return searchTermId;
	}

	/** Get the start index. */
	public int getStartIndex()
	{
		return startIndex;
	}

	/** Get the maximum results. */
	public int getMaxResults()
	{
		return maxResults;
	}
}
