/*
 * Read-only copy of a PlaceDetails taken at construction, so later setter calls on the source do
 * not change it. The website is not included.
 */
package unnamed;

public final class PlaceSnapshot {

    private String name;
    private String street;
    private String city;
    private String region;
    private String postcode;
    private String phone;
    private int x;
    private int y;
    private double latitude;
    private double longitude;

    /**
     * Reads every getter of details, so a null argument throws NullPointerException. Strings share
     * the same references, and the numbers are copied by value.
     */
    public PlaceSnapshot(PlaceDetails details) {
        this.name = details.getName();
        this.street = details.getStreet();
        this.city = details.getCity();
        this.region = details.getRegion();
        this.postcode = details.getPostcode();
        this.phone = details.getPhone();
        this.x = details.getX();
        this.y = details.getY();
        this.latitude = details.getLatitude();
        this.longitude = details.getLongitude();
    }

    public final String getName() {
        return name;
    }

    public final String getStreet() {
        return street;
    }

    public final String getCity() {
        return city;
    }

    public final String getRegion() {
        return region;
    }

    public final String getPostcode() {
        return postcode;
    }

    public final String getPhone() {
        return phone;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
