package unnamed;

/**
 * Plain mutable holder for a map centre, size and page. Nothing is checked, and unset fields read
 * as 0 or 0.0.
 */
public final class Viewport {

    private double latitude;
    private double longitude;
    private int width;
    private int height;
    private int page;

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

    public final void setWidth(final int width) {
        this.width = width;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(final int height) {
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setPage(final int page) {
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }
}
