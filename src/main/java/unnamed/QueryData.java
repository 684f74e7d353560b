/*
 * Bundles a venue's name, code and category, copied from a VenueInfo, with a new PlaceDetails
 * built from the catalogue and optional extra text.
 */
package unnamed;

public final class QueryData {

	public String name = null;
	
	public String code;
	
	public String category;
	
	public String extra = null;
	
	public PlaceDetails session = null;
	
	public QueryData(Catalog catalogue, VenueInfo session)
	{
		this.session = new PlaceDetails(catalogue);
		// Throws NullPointerException when the venue's details are null.
		this.name = session.details.name;
		this.code = session.code;
		this.category = session.category;
        this.extra = null;
	}

	public QueryData(Catalog catalogue, VenueInfo session, String extra)
	{
		this.session = new PlaceDetails(catalogue);
		this.name = session.details.name;
		this.code = session.code;
		this.category = session.category;
		this.extra = extra;
	}
	
}
