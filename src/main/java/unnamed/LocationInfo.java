package unnamed;

/**
 * Plain holder for a name and an address. Both are null until set.
 */
public final class LocationInfo
{
  private String name;
  private String address;

  public final void setName(String name)
  {
    this.name = name;
  }
  public final String getName() {
    return this.name;
  }
  public final void setAddress(String address) {
    this.address = address;
  }
  public final String getAddress() {
    return this.address;
  }
}
