package unnamed;

/**
 * Told by LandmarkManager each time a new position is received.
 */
public interface LocationReceiver {
    void onLocationChanged();
}
