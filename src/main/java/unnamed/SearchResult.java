/*
 * Groups a venue, its details and two display strings; the constructor stores each argument as
 * given, nulls included.
 */
package unnamed;

public final class SearchResult {

	public EventVenue place;

	public PlaceDetails details;

	public String label;

	public String subtitle;

	public SearchResult(EventVenue place, PlaceDetails details, String label, String subtitle) {
		this.place = place;
		this.details = details;
		this.label = label;
		this.subtitle = subtitle;
	}
}
