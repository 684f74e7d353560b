package unnamed;

/**
 * One event of a venue: the venue, the show's name and id, the event's times and its price.
 *
 */
public final class AppRequest { 
    /**
     * Reads the show name, times and price from the event once, so later changes to it are
     * not seen here. getShow() must be set first or this throws NullPointerException.
     * Leaves showId null.
     */
    public AppRequest(Business business, AppSettings event) {
    	venue = new BusinessSummary(business);
  		showName = event.getShow().getName();
    	eventTimes = event.getEventTimes();
    	price = event.getPrice();
    	showId = null;
    }
    
    /**
     * Same as the two-argument constructor, except showId is taken from the caller and may
     * still be null.
     */
    public AppRequest(Business business, AppSettings event, String showId) {
    	venue = new BusinessSummary(business);
    	showName = event.getShow().getName();
    	eventTimes = event.getEventTimes();
    	price = event.getPrice();
    	this.showId = showId;
	}
    
    /**
     * gets the show's name
     * @return
     */
    public final String getShowName() {
    	return showName;
    }

    /**
     * gets the venue
     * @return
     */
    public final BusinessSummary getVenue() {
    	return venue;
    }

    /**
     * gets the event's times
     * @return
     */
    public final String getEventTimes() {
    	return eventTimes;
    }

    /**
     * gets the event's price
     * @return
     */
    public final String getPrice() {
    	return price;
    }
    
    /**
     * gets the show's id
     * @return
     */
    public final String getShowId() {
    	return showId;
    }
    
    private String showName;
    private String eventTimes;
    private String price;
    private BusinessSummary venue;
    private String showId;
}
