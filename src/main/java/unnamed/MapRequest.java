package unnamed;

/**
 * Parameter holder for a map query. All fields are set once in the constructor and never change.
 */
public final class MapRequest {
    private int radius;
    private double latitude;
    private double longitude;
    private int count;
    private int scale;

    /**
     * Radius, position and count are stored as given, with no range checks.
     */
    public MapRequest(final int radius, final double latitude, final double longitude,
            final int count, final int scale) {
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
        // The requested scale is ignored; a fixed scale is used
        this.scale = 5;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getScale() {
        return this.scale;
    }
}
