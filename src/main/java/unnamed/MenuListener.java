/*
 * Callback that receives the chosen PlaceResults, plus the error callbacks it inherits from
 * ErrorListener.
 */
package unnamed;

public interface MenuListener extends ErrorListener {

	void onSelect(PlaceResults results);

}
