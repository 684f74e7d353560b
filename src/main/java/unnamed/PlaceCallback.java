/*
 * Declares no members beyond those inherited from ErrorListener.
 */
package unnamed;

public interface PlaceCallback extends ErrorListener {
}
