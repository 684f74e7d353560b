package unnamed;

/**
 * This class represents a localized point of interest record from the server
 * with a small subset of information.
 */
public final class PlaceRecord {

	public String name;

	public String address;

	public String city;

	public String state;

	public String phone;

	public String url;

	public double latitude;

	public double longitude;

	public int offsetX;

	public int offsetY;

	/**
	 * Copies the shown fields from the detail, including the offsets and coordinates, so the
	 * record holds its own values.
	 */
	public PlaceRecord(ContentDetail detail) {
		name = detail.name;
		address = detail.address;
		phone = detail.phone;
		state = detail.state;
		city = detail.city;
		url = detail.url;

		offsetX = detail.offsetX;
		offsetY = detail.offsetY;
		latitude = detail.latitude;
		longitude = detail.longitude;
	}
}
