package unnamed;

/**
 * Callback for a single film lookup; index echoes the request's index so the caller can place the
 * result.
 */
public interface ShowtimeCallback extends ErrorListener {
  /**
   * Called when a given film has been selected and details
   * are found.
   * @param details The details of the cinema selected.
   */
  void onShowtimeFound(QueryData details, int index);

}
