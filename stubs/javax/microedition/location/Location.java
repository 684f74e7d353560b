/*
 * Stand-in for the JSR-179 (Location API) class of the same name: one fix of the stand-in device.
 */
package javax.microedition.location;

public class Location {
    private final QualifiedCoordinates coordinates;
    private final long timestamp;

    Location(QualifiedCoordinates coordinates, long timestamp) {
        this.coordinates = coordinates;
        this.timestamp = timestamp;
    }

    public boolean isValid() {
        return coordinates != null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public QualifiedCoordinates getQualifiedCoordinates() {
        return coordinates;
    }
}
