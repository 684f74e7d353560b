package unnamed;

public class Listing {

  private Business business;
  private String title;
  private String category;

  public final void setBusiness(Business business) {
    this.business = business;
  }

  public final Business getBusiness() {
    return business;
  }

  public final void setTitle(String title) { 
    this.title = title;
  }

  public final String getTitle() { 
    return title;
  }

  public final void setCategory(String category) {
    this.category = category;
  }

  public final String getCategory() {
    return category;
  }

}
