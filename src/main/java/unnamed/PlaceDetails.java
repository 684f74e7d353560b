/*
 * Mutable record of a place: its name, address parts, phone, website, integer x/y position and
 * latitude/longitude, filled in through setters. PlaceSnapshot copies every field except the
 * website. Fields never set read as null, 0 or 0.0.
 */
package unnamed;

public final class PlaceDetails {

    private String name;
    private String street;
    private String city;
    private String region;
    private String postcode;
    private String phone;
    private String website;
    /**
     * x and y are integer positions, kept separate from the double latitude and longitude.
     */
    private int x;
    private int y;
    private double latitude;
    private double longitude;

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setStreet(final String street) {
        this.street = street;
    }

    public final String getStreet() {
        return street;
    }

    public final void setCity(final String city) {
        this.city = city;
    }

    public final String getCity() {
        return city;
    }

    public final void setRegion(final String region) {
        this.region = region;
    }

    public final String getRegion() {
        return region;
    }

    public final void setPostcode(final String postcode) {
        this.postcode = postcode;
    }

    public final String getPostcode() {
        return postcode;
    }

    public final void setPhone(final String phone) {
        this.phone = phone;
    }

    public final String getPhone() {
        return phone;
    }

    /**
     * The website can be set, but no method in this class reads it back, so PlaceSnapshot cannot
     * copy it.
     */
    public final void setWebsite(final String website) {
        this.website = website;
    }

    public final void setX(final int x) {
        this.x = x;
    }

    public final int getX() {
        return x;
    }

    public final void setY(final int y) {
        this.y = y;
    }

    public final int getY() {
        return y;
    }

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
}
