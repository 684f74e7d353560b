/*
 * Plain holder for one cinema's listing: its name, show-times text, distance, phone and website,
 * kept in public mutable fields that the constructor sets.
 */
package unnamed;

public final class CinemaTimes {
  public CinemaTimes(String cinemaName,
                     String showTimes,
                     double distance,
                     String phone,
                     String website) {
    this.cinemaName = cinemaName;
    this.showTimes = showTimes;
    this.distance = distance;
    
    this.phone = phone;
    this.website = website;
  }

  public String cinemaName;
  public String showTimes;
  public double distance;

  public String phone;
  public String website;
}
