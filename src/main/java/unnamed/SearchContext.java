/*
 * Immutable holder for a result, a place, a query and a title. The package-private constructor
 * takes query before title, so callers must pass them in that order.
 */
package unnamed;

public final class SearchContext {

    private EventVenue result;
    private BusinessSummary place;
    private String title;
    private String query;

    SearchContext(EventVenue result, BusinessSummary place, String query, String title) {
        this.result = result;
        this.place = place;
        this.title = title;
        this.query = query;
    }

    public final EventVenue getResult() {
        return result;
    }

    public final BusinessSummary getPlace() {
        return place;
    }

    public final String getQuery() {
        return query;
    }

    public final String getTitle() {
        return title;
    }
}
