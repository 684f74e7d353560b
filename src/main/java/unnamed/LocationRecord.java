/*
 * Groups a GeoPoint3 with method, network, cell, subscriber and handset fields, as plain data.
 */
package unnamed;

public final class LocationRecord {
    public GeoPoint3 location;
    public String locationMethod;
    public int appId;
    public String countryId;
    public String networkId;
    public String cellId;
    public String subscriberId;
    public Catalog handset;
}
