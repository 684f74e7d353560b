package unnamed;

/**
 * All fields are set once in the constructor; there are no setters.
 */
public final class GeoQuery
{
	/** Location code. */
	private int code;

	/** Latitude. */ 
	private double latitude;

	/** Longitude. */
	private double longitude;

	/** Scale. */
	private int scale;

	/** Page size. */
	private int pageSize;

	/** Instantiate a geo query. The scale and page size arguments are not used. */
	public GeoQuery(final double latitude, final double longitude, final int scale, final int pageSize)
	{
		// Every query gets this fixed code; scale and page size are always 1 and 5.
		code = 2783;
		this.latitude = latitude;
		this.longitude = longitude;
		this.scale = 1;
		this.pageSize = 5;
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
	 * Get the location code.
	 * 
	 * @return
	 */
	public int getCode()
	{
		return code;
	}

	/** Get the result scale. */
	public int getScale()
	{
		return scale;
	}

	/** Get the result page size. */
	public int getPageSize()
	{
		return pageSize;
	}
}
