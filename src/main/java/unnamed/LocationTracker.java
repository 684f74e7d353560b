package unnamed;

import javax.microedition.location.Criteria;
import javax.microedition.location.Location;
import javax.microedition.location.LocationException;
import javax.microedition.location.LocationProvider;

/**
 * Forwards valid fixes from the device location provider to LandmarkManager on its own thread
 * until stopTracking is called.
 */
public final class LocationTracker implements Runnable {

    public LocationTracker() {
        locationListener = new LocationWaiter();
        final Criteria locationCriteria = new Criteria();
        locationCriteria.setCostAllowed(true);
        try {
            locationProvider = LocationProvider.getInstance(locationCriteria);
            // Asks for an update every 10 seconds. The -1 timeout and maximum age select the
            // provider defaults. A device with no provider for the criteria gives null.
            if (locationProvider != null) locationProvider.setLocationListener(locationListener, 10, -1, -1);
        } catch (LocationException ex) {
            ex.printStackTrace();
        }
        // The thread starts only after the listener is created, so awaitLocation always has a
        // listener to wait on, and only with a provider that can deliver to it.
        if (locationProvider != null) new Thread(this).start();
    }

    public final void stopTracking() {
        running = false;
        // A null listener unregisters it from the provider, which stops further updates.
        if (locationProvider != null) locationProvider.setLocationListener(null, -1, -1, -1);
    }

    public final void run() {
        while (running) {
            Location loc = locationListener.awaitLocation();
            // Invalid fixes are skipped. Exceptions from the update handler are caught so the loop
            // keeps running.
            if (loc.isValid()) {
                try {
                    if (LandmarkManager.getInstance() != null) {
                        LandmarkManager.getInstance().onLocationUpdate(loc);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    private LocationWaiter locationListener;
    private LocationProvider locationProvider;
    /**
     * Volatile so that the worker thread sees the write made by stopTracking.
     */
    private volatile boolean running = true;
}
