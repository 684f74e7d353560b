/*
 * Stand-in for the JSR-179 (Location API) class of the same name. Only the members that NearMe calls.
 */
package javax.microedition.location;

public class Landmark {
    private final String name;
    private final String description;
    private final QualifiedCoordinates coordinates;
    int recordId = -1;

    public Landmark(String name, String description, QualifiedCoordinates coordinates, AddressInfo addressInfo) {
        this.name = name;
        this.description = description;
        this.coordinates = coordinates;
    }

    public String getName() {
        return name;
    }

    String getDescription() {
        return description;
    }

    public QualifiedCoordinates getQualifiedCoordinates() {
        return coordinates;
    }
}
