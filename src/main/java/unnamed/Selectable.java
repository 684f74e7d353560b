package unnamed;

/**
 * Marker type with no members of its own beyond ErrorListener.
 */
public interface Selectable extends ErrorListener { }
