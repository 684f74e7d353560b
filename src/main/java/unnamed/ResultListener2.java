/*
 * Callback for venue search results, on top of what ErrorListener declares.
 */
package unnamed;

public interface ResultListener2 extends ErrorListener {
   public void onResults(Venue[] list);
}
