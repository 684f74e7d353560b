package unnamed;

public final class Business {

  private String name;
  private String review;
  private ItemCollection category;
  private PlaceDetails location;
  private String address;
  private String website;
  private String email;
  private String imageUrl;
  private String hours;
  private String phone;

  public final void setName(String name) {
    this.name = name;
  }

  public final String getName() {
    return name;
  }

  public final void setReview(String review) {
    this.review = review;
  }

  public final String getReview() {
    return review;
  }

  public final void setCategory(ItemCollection category) {
    this.category = category;
  }

  public final ItemCollection getCategory() {
    return category;
  }

  public final void setLocation(PlaceDetails location) {
    this.location = location;
  }

  public final PlaceDetails getLocation() {
    return this.location;
  }

  public final void setAddress(String address) {
    this.address = address;
  }

  public final void setWebsite(String website) {
    this.website = website;
  }

  public final void setEmail(String email) {
    this.email = email;
  }

  public final void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  public final void setHours(String hours) {
    this.hours = hours;
  }

  public final void setPhone(String phone) {
    this.phone = phone;
  }

  public final String getPhone() {
    return phone;
  }

}
