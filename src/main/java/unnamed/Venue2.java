/*
 * Holds one venue's name, id, distance, provider and content type, set once in the constructor and
 * only read back through getters.
 */
package unnamed;

public final class Venue2 {
	private String name;
	private String id;
	private double distance;
	private String provider;
	private String contentType;
	
	/**
	 * Values are stored as given, with no null or range checks.
	 */
	public Venue2(final String name, final String id, final double distance, final String provider,
			final String contentType) {
		this.name = name;
		this.id = id;
		this.distance = distance;
		this.provider = provider;
		this.contentType = contentType;
	}

	public final String getName() {
		return name;
	}

	public final String getId() {
		return id;
	}

	public final double getDistance() {
		return distance;
	}

	public final String getProvider() {
		return provider;
	}
	
	public final String getContentType() {
		return contentType;
	}	
	
}
