/*
 * Turns location listener callbacks into a blocking call. locationUpdated stores the newest
 * Location, sets a ready flag and wakes any thread waiting in awaitLocation. Both lock objects are
 * static, so every instance shares them.
 */
package unnamed;

import javax.microedition.location.Location;
import javax.microedition.location.LocationListener;
import javax.microedition.location.LocationProvider;

public final class LocationWaiter implements LocationListener {
  private Location location = null;
  private static final Object stateLock = new Object();
  private static final Object locationLock = new Object();
  private boolean locationReady = false;

  public final Location awaitLocation() {
    synchronized (locationLock) {
      try {
        while (!locationReady)
          locationLock.wait();
        // Clearing the flag makes each call consume one update: if two threads are woken by one
        // update, the first clears the flag and the second goes back to waiting.
        locationReady = false;
      } catch (InterruptedException e) {
        // After an interrupt the method returns whatever location is stored, which is null before
        // the first update.
        e.printStackTrace();
      }
      return location;
    }
  }

  public final void providerStateChanged(LocationProvider provider,
      int newState) {
    synchronized (stateLock) {
      stateLock.notifyAll();
    }
  }

  public final void locationUpdated(LocationProvider provider,
      Location location) {
    synchronized (locationLock) {
      this.location = location;
      locationReady = true;
      locationLock.notifyAll();
    }
  }

}
