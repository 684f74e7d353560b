/*
 * Stand-in for the JSR-179 (Location API) class of the same name, which the phone provides.
 * Only the members that NearMe calls.
 */
package javax.microedition.location;

public class QualifiedCoordinates {
    private final double latitude;
    private final double longitude;
    private final float horizontalAccuracy;

    public QualifiedCoordinates(double latitude, double longitude, float altitude,
            float horizontalAccuracy, float verticalAccuracy) {
        if (!(latitude >= -90 && latitude <= 90) || !(longitude >= -180 && longitude < 180)) {
            throw new IllegalArgumentException("coordinates out of range: " + latitude + "," + longitude);
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }
}
