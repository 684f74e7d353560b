/*
 * Mutable holder for an AppSettings array, kept and returned by reference exactly as set.
 */
package unnamed;

public final class ItemCollection
{
  private AppSettings[] items;

  public final void setItems(AppSettings[] items)
  {
    this.items = items;
  }
  public final AppSettings[] getItems() {
    return this.items;
  }
}
