/*
 * Adds no members of its own, so an implementer only has to provide ErrorListener's methods.
 */
package unnamed;

public interface NavigablePage extends ErrorListener {
}
