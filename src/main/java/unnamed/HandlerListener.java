/*
 * Callback that receives a handled Film, plus the error callbacks it inherits from ErrorListener.
 */
package unnamed;

public interface HandlerListener extends ErrorListener {

	void onHandle(Film film);

}
