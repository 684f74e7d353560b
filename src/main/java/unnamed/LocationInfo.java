package unnamed;

/**
 * Plain holder for a name and an address. Both are null until set.
 */
public final class LocationInfo
{
  private String name;
  private String address;

  public final void setName(String paramString)
  {
    this.name = paramString;
  }
  public final String getName() {
    return this.name;
  }
  public final void setAddress(String paramString) {
    this.address = paramString;
  }
  public final String getAddress() {
    return this.address;
  }
}
