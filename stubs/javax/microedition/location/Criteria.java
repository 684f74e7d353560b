/*
 * Stand-in for the JSR-179 (Location API) class of the same name: the stand-in device has one
 * provider, so the criteria choose nothing.
 */
package javax.microedition.location;

public class Criteria {
    private boolean costAllowed = true;

    public void setCostAllowed(boolean costAllowed) {
        this.costAllowed = costAllowed;
    }
}
