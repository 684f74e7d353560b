package unnamed;

/**
 * Data holder for one venue. ServiceTask cases 11 and 12 pass arrays of these to onDetailsLoaded.
 * Fields stay null, or false for open, until set.
 */
public final class Venue3 
extends Listing
{
    private String name, address, postcode;
    
    private RecordHolder category2;
    
    private String phone, website;
    
    private boolean open;
    
    public final void setName(String name) {
        this.name = name;
    }
    
    public final String getName() {
        return name;
    }
    
    public final void setAddress(String address) {
        this.address = address;
    }
    
    public final String getAddress() {
        return address;
    }
    
    public final void setPostcode(String postcode) {
        this.postcode = postcode;
    }
    
    public final String getPostcode() {
        return postcode;
    }
    
    /**
     * Stored as category2 and read back through getCategory2, not getCategory.
     */
    public final void setCategory(RecordHolder category) {
        category2 = category;
    }
    
    public final RecordHolder getCategory2() {
        return category2;
    }
    
    public final void setPhone(String phone) {
        this.phone = phone;
    }
    
    public final String getPhone() {
        return phone;
    }
    
    public final void setWebsite(String website) {
        this.website = website;
    }
    
    public final String getWebsite() {
        return website;
    }
    
    public final void setOpen(boolean open) {
        this.open = open;
    }
    
    public final boolean isOpen() {
        return open;
    }
}
