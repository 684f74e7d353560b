package unnamed;

/**
 * Plain mutable holder for a nearby item's position: latitude, longitude, map X and Y and distance.
 * Nothing is checked, and unset fields read as 0 or 0.0.
 */
public final class Viewport {

    private double latitude;
    private double longitude;
    private int x;
    private int y;
    private int distance;

    public final void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setX(final int x) {
        this.x = x;
    }

    public final int getX() {
        return this.x;
    }

    public final void setY(final int y) {
        this.y = y;
    }

    public final int getY() {
        return this.y;
    }

    public final void setDistance(final int distance) {
        this.distance = distance;
    }

    public final int getDistance() {
        return this.distance;
    }
}
