/*
 * Timer task that polls a LandmarkManager: it creates the tracker when none exists, and otherwise
 * counts runs until tracking must stop.
 */
package unnamed;

import java.util.TimerTask;

public final class LocationPollTask extends TimerTask {
    private final LandmarkManager mgr;

    public LocationPollTask(final LandmarkManager mgr) {
        this.mgr = mgr;
    }

    public final void run() {
        if (LandmarkManager.getTracker(mgr) == null) {
            LandmarkManager.ensureTracker(mgr);
        } else {
            LandmarkManager.incrementQueryCount(mgr);
            // A count above 1 means the second run with a tracker present. That run stops
            // tracking, sets state 3, cancels the update timer and resets the count to 0.
            if (LandmarkManager.getQueryCount(mgr) > 1) {
                this.mgr.stopTracking();
                this.mgr.setState(3);
                LandmarkManager.getUpdateTimer(mgr).cancel();
                LandmarkManager.resetQueryCount(mgr,0);
            }
        }
    }
}
