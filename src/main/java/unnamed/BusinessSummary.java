package unnamed;

public final class BusinessSummary {

  private PlaceSnapshot location;
  private String imageUrl;
  private String phone;  

  public BusinessSummary(Business business) {
    this.location = new PlaceSnapshot(business.getLocation());
    this.imageUrl = business.getImageUrl();
    this.phone    = business.getPhone(); 
  }

  public final String getName() {
    return imageUrl;
  }

  public final String getPhone() {
    return phone;
  }

  public final PlaceSnapshot getLocation() {
    return this.location;
  }

}
