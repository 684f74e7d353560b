/*
 * Marker interface that adds nothing to the methods inherited from ErrorListener.
 */
package unnamed;

public interface ItemCallback extends ErrorListener {
	
	
}
