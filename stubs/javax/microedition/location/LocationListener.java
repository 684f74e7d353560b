/*
 * Stand-in for the JSR-179 (Location API) interface of the same name.
 */
package javax.microedition.location;

public interface LocationListener {
    void locationUpdated(LocationProvider provider, Location location);

    void providerStateChanged(LocationProvider provider, int newState);
}
