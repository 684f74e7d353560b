/*
 * Immutable pairing of an AppRequest array with a BusinessSummary, stored as given; either may be
 * null.
 */
package unnamed;

public final class PlaceResults {

    private AppRequest[] places = null;
    private BusinessSummary context = null;

    public PlaceResults(AppRequest[] places, BusinessSummary context) {
        this.places = places;
        this.context = context;
    }

    public final AppRequest[] getPlaces() {
        return places;
    }

    public final BusinessSummary getContext() {
        return context;
    }
}
