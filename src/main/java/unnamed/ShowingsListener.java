package unnamed;

/**
 * ErrorListener that also receives the parsed showings once loading finishes.
 */
public interface ShowingsListener extends ErrorListener {

    /** Called with the loaded showings. */
    void onShowingsLoaded(final ShowingInfo[] showings);
}
