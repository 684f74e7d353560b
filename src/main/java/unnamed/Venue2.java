package unnamed;

/**
 * Value holder for one venue; the name is matched against the form title to find neighbours and
 * against step command labels.
 */
public final class Venue2 {
	private String name;
	private String id;
	private double distance;
	private String area;
	private String region;
	
	public Venue2(final String name, final String id, final double distance, final String area,
			final String region) {
		this.name = name;
		this.id = id;
		this.distance = distance;
		this.area = area;
		this.region = region;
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

	public final String getArea() {
		return area;
	}
	
	public final String getRegion() {
		return region;
	}	
	
}
