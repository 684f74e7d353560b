/*
 * Plain holder of a venue's code, name, category and details.
 */
package unnamed;

public final class VenueInfo {

	public String code = null;
	
	public String name = null;
	
	public PlaceDetails2 details = null;
	
	public String category = null;
	
}
