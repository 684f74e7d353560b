package unnamed;

/**
 * Callback that also receives the parsed showings once loading finishes.
 */
public interface ShowingsListener extends Callback {

    /** Called with the loaded showings. */
    void onShowingsLoaded(final ShowingInfo[] showings);
}
