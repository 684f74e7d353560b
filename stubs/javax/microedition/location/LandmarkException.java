/*
 * Stand-in for the JSR-179 (Location API) exception of the same name.
 */
package javax.microedition.location;

public class LandmarkException extends Exception {
    public LandmarkException(String message) {
        super(message);
    }
}
