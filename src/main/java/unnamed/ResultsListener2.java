package unnamed;

public abstract interface ResultsListener2 extends Callback
{
  /**
   * Receives loaded places as key-value pairs.
   */
  public abstract void onPlacesLoaded(KeyValuePair[] paramArrayOfLocationInfo);
}
