/*
 * Declares nothing of its own beyond what ErrorListener declares.
 */
package unnamed;

public interface ResultListenerBase extends ErrorListener {
}
