/*
 * Paging position and size, starting at page 1 of 10 entries.
 */
package unnamed;

public final class PagingState {

   public int page = 1;
   public int pageSize = 10;

   public PagingState() {
   }
}
