/*
 * Callback for a loaded list of places as key-value pairs, with errors reported through
 * ErrorListener, which it extends.
 */
package unnamed;

public interface ResultsListener2 extends ErrorListener
{
  public void onPlacesLoaded(KeyValuePair[] places);
}
