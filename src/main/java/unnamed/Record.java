/*
 * Pairs a public URL with a PlaceDetails built fresh from the given Catalog, and keeps the title
 * in a private field.
 */
package unnamed;

final public class Record {
	
	public String url;
	public PlaceDetails details;
	private String title;
	
	public Record(Catalog catalog, String title, String url) {
		super();
		this.details = new PlaceDetails(catalog);
		this.title = title;
		this.url = url;
	}
	
}
