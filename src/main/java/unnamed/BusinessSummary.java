/*
 * Takes a one-time snapshot of a Business: name and phone are read in the constructor and the
 * location is wrapped in a new PlaceSnapshot.
 */
package unnamed;

public final class BusinessSummary {

  private PlaceSnapshot location;
  private String name;
  private String phone;  

  public BusinessSummary(Business business) {
    this.location = new PlaceSnapshot(business.getLocation());
    this.name = business.getName();
    this.phone    = business.getPhone(); 
  }

  public final String getName() {
    return name;
  }

  public final String getPhone() {
    return phone;
  }

  public final PlaceSnapshot getLocation() {
    return this.location;
  }

}
