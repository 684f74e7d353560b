package unnamed;

public abstract interface ResultsListener2 extends ErrorListener
{
  /**
   * Receives loaded places as key-value pairs.
   */
  public abstract void onPlacesLoaded(KeyValuePair[] paramArrayOfLocationInfo);
}
