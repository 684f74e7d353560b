/*
 * Holds an array of Venue objects and declares no behaviour.
 */
package unnamed;

public final class ItemList {
    public Venue[] items;
}
