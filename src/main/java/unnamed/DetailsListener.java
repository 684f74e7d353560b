/*
 * Callback that receives loaded venue details as an array; errors come through ErrorListener,
 * which it extends.
 */
package unnamed;

public interface DetailsListener extends ErrorListener
{
  public void onDetailsLoaded(Venue3[] venues);
}
