/*
 * Stand-in for the JSR-179 (Location API) class of the same name: the stand-in device has one
 * provider, so the criteria choose nothing.
 */
package javax.microedition.location;

public class Criteria {
    public void setCostAllowed(boolean costAllowed) {
    }
}
