/*
 * Callback that hands an array of CinemaTimes to accept, extending ErrorListener.
 */
package unnamed;

public interface ShowtimesListener  extends ErrorListener {
    void accept(CinemaTimes[] showtimes);
}
