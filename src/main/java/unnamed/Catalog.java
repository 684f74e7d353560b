/*
 * Plain data holder for a venue: location, category and text such as address, phone and review.
 */
package unnamed;

public final class Catalog {
    public PlaceDetails location;

    public EntryHolder2 category;

    public String address;
    public String description;
    public String email;
    public String hours;
    public String name;
    public String phone;
    public String review;

    public String website;
}
