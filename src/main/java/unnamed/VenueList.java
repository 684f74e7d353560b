/*
 * Holds a Venue3 array and returns the same reference it was given.
 */
package unnamed;

public final class VenueList {
	public final void setItems(final Venue3[] value) {
		items = value;
	}
	
	public final Venue3[] getItems() {
		return items;
	}

	private Venue3[] items;
}
