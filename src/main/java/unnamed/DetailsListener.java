package unnamed;

public abstract interface DetailsListener extends ErrorListener
{
  /**
   * Receives loaded details as Venue3 entries.
   */
  public abstract void onDetailsLoaded(Venue3[] paramArrayOfCinemaInfo);
}
