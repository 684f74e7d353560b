/*
 * Ties a Business to two strings, a provider and a content id, through plain setters and getters;
 * nothing is checked, and each value stays null until set.
 */
package unnamed;

public class Listing {

  private Business business;
  private String provider;
  private String contentId;

  public final void setBusiness(Business business) {
    this.business = business;
  }

  public final Business getBusiness() {
    return business;
  }

  public final void setProvider(String provider) { 
    this.provider = provider;
  }

  public final String getProvider() { 
    return provider;
  }

  public final void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public final String getContentId() {
    return contentId;
  }

}
