/*
 * Stand-in for the JSR-179 (Location API) provider: the phone's GPS device. Its position comes
 * from the system property "location.position" ("latitude,longitude"), read at every fix; unset,
 * it is DEFAULT_POSITION, and "none" gives invalid fixes (no signal).
 */
package javax.microedition.location;

import java.util.Timer;
import java.util.TimerTask;

public class LocationProvider {
    public static final String POSITION_PROPERTY = "location.position";
    public static final String DEFAULT_POSITION = "51.5101,-0.1301";
    private Timer timer;

    public static LocationProvider getInstance(Criteria criteria) throws LocationException {
        return new LocationProvider();
    }

    /** The fix the device has now: invalid when the setting is "none". */
    static Location currentLocation() {
        String position = System.getProperty(POSITION_PROPERTY, DEFAULT_POSITION).trim();
        if ("none".equals(position)) {
            return new Location(null, System.currentTimeMillis());
        }
        int comma = position.indexOf(',');
        QualifiedCoordinates coordinates = new QualifiedCoordinates(Double.parseDouble(position.substring(0, comma)),
                Double.parseDouble(position.substring(comma + 1)), 0f, 10f, 10f);
        return new Location(coordinates, System.currentTimeMillis());
    }

    /**
     * Delivers a fix after a second (the device's time to first fix) and then every interval
     * seconds (1 when -1); null stops the updates.
     */
    public synchronized void setLocationListener(final LocationListener listener, int interval, int timeout, int maxAge) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (listener == null) {
            return;
        }
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            public void run() {
                listener.locationUpdated(LocationProvider.this, currentLocation());
            }
        }, 1000, 1000L * (interval > 0 ? interval : 1));
    }
}
