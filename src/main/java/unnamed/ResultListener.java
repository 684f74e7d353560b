/*
 * Extends ErrorListener with onResult, which receives a Film.
 */
package unnamed;

public interface ResultListener extends ErrorListener
{
	public void onResult(Film details);
}
