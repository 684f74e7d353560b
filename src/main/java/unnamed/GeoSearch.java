/*
 * Holds the parameters of one location-based category search: category id, coordinates, first
 * result index and page size, all read-only after construction.
 */
package unnamed;

public final class GeoSearch {

    private double latitude;
    private double longitude;
    private int categoryId;
    private int startIndex;
    private int pageSize;

    public GeoSearch(int categoryId, double latitude, double longitude, int startIndex, int requestedSize) {
        this.categoryId = categoryId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.startIndex = startIndex;
        // The page size is always 5; requestedSize is not stored.
        this.pageSize = 5;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final int getPageSize() {
        return pageSize;
    }
}
