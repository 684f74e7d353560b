package unnamed;

/**
 * Parameter holder for a nearby search. All fields are set once in the constructor and never change.
 */
public final class MapRequest {
    private int searchTermId;
    private double latitude;
    private double longitude;
    private int startIndex;
    private int maxResults;

    /**
     * Search term, position and start index are stored as given, with no range checks.
     */
    public MapRequest(final int searchTermId, final double latitude, final double longitude,
            final int startIndex, final int maxResults) {
        this.searchTermId = searchTermId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.startIndex = startIndex;
        // The requested maximum is ignored; five results are asked for
        this.maxResults = 5;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final int getSearchTermId() {
        return this.searchTermId;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getMaxResults() {
        return this.maxResults;
    }
}
