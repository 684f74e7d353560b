/*
 * Mutable record of one business: contact strings, opening times, review text, a PlaceDetails
 * location and an ItemCollection of events. Every field starts null and each setter stores the
 * given reference as is, with no checks. Callers that call methods on a returned value, such as
 * the results screen calling length() on getPhone() or getReview(), need those fields set first.
 */
package unnamed;

public final class Business {

  private String openingTimes;
  /**
   * The results screen shows its detailed layout only when this text is longer than one character.
   */
  private String review;
  private ItemCollection events;
  private PlaceDetails location;
  private String email;
  private String fax;
  private String url;
  private String name;
  private String shortName;
  private String phone;

  public final void setOpeningTimes(String openingTimes) {
    this.openingTimes = openingTimes;
  }

  public final String getOpeningTimes() {
    return openingTimes;
  }

  public final void setReview(String review) {
    this.review = review;
  }

  public final String getReview() {
    return review;
  }

  public final void setEvents(ItemCollection events) {
    this.events = events;
  }

  public final ItemCollection getEvents() {
    return events;
  }

  public final void setLocation(PlaceDetails location) {
    this.location = location;
  }

  public final PlaceDetails getLocation() {
    return this.location;
  }

  public final void setEmail(String email) {
    this.email = email;
  }

  public final void setFax(String fax) {
    this.fax = fax;
  }

  public final void setUrl(String url) {
    this.url = url;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final String getName() {
    return this.name;
  }

  public final void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public final void setPhone(String phone) {
    this.phone = phone;
  }

  public final String getPhone() {
    return phone;
  }

}
