/*
 * Plain holder for a public, initially null array of VenueInfo entries.
 */
package unnamed;

public final class EntryHolder2 {

   public VenueInfo[] entries;

   public EntryHolder2() {
   }
}
