package unnamed;

/**
 * Plain holder for a menu's name and description. Both are null until set.
 */
public final class LocationInfo
{
  private String name;
  private String description;

  public final void setName(String name)
  {
    this.name = name;
  }
  public final String getName() {
    return this.name;
  }
  public final void setDescription(String description) {
    this.description = description;
  }
  public final String getDescription() {
    return this.description;
  }
}
