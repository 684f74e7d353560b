package unnamed;

public final class ItemCollection
{
  /**
   * Stored and returned by reference. Null until setItems is called.
   */
  private AppSettings[] items;

  public final void setItems(AppSettings[] paramArrayOfAppSettings)
  {
    this.items = paramArrayOfAppSettings;
  }
  public final AppSettings[] getItems() {
    return this.items;
  }
}
