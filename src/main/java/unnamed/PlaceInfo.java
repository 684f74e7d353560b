package unnamed;

/**
 * Mutable holder for one place. Not final, but every accessor is, so subclasses can add members
 * without changing these.
 */
public class PlaceInfo {
    private String name;
    /**
     * Defaults to false and distance to 0 until set.
     */
    private boolean favourite;
    private String address;
    private String postcode;
    private int distance;

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setFavourite(final boolean favourite) {
        this.favourite = favourite;
    }

    public final boolean isFavourite() {
        return this.favourite;
    }

    public final void setAddress(final String address) {
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setPostcode(final String postcode) {
        this.postcode = postcode;
    }

    public final String getPostcode() {
        return this.postcode;
    }

    public final void setDistance(final int distance) {
        this.distance = distance;
    }

    public final int getDistance() {
        return this.distance;
    }
}
