package unnamed;

/**
 * Immutable coordinate pair. getSearchTermId returns the same fixed value for every instance.
 */
public final class GeoCoordinate {

    private int searchTermId = 2783;
    private double latitude;
    private double longitude;

    public GeoCoordinate(final double lat, final double lon) {
        this.latitude = lat;
        this.longitude = lon;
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
}
