/*
 * Holds a latitude and longitude pair in public fields, with typeId fixed at 2783.
 */
package unnamed;

public final class Coordinates {
    public int typeId = 2783;
    public double latitude;
    public double longitude;
    
    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
}
