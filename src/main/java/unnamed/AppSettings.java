package unnamed;

/**
 * One event of a venue: its category, times, price and show. Every getter returns null until its
 * setter runs. AppRequest needs the show set before it is built.
 */
public final class AppSettings {
	public final void setCategory(final String value) {
		category = value;
	}
	
	public final String getCategory() {
		return category;
	}
	
	public final void setEventTimes(final String value) {
		eventTimes = value;
	}
	
	public final String getEventTimes() {
		return eventTimes;
	}
	
	public final void setPrice(final String value) {
		price = value;
	}
	
	public final String getPrice() {
		return price;
	}
	
	public final void setShow(final PlaceDetails2 value) {
		show = value;
	}
	
	public final PlaceDetails2 getShow() {
		return show;
	}
	
	private String category;
	private String eventTimes;
	private String price;
	private PlaceDetails2 show;
}
