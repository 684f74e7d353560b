package unnamed;

/**
 * Data holder for one bar or restaurant: its features, cuisine, image, menus, sort name, special
 * offer and whether it is reviewed. ServiceTask cases 11 and 12 pass arrays of these to
 * onDetailsLoaded. Fields stay null, or false for reviewed, until set.
 */
public final class Venue3 
extends Listing
{
    private String features, cuisine, imageUrl;
    
    private RecordHolder menus;
    
    private String sortName, specialOffer;
    
    private boolean reviewed;
    
    public final void setFeatures(String features) {
        this.features = features;
    }
    
    public final String getFeatures() {
        return features;
    }
    
    public final void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }
    
    public final String getCuisine() {
        return cuisine;
    }
    
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    public final String getImageUrl() {
        return imageUrl;
    }
    
    public final void setMenus(RecordHolder menus) {
        this.menus = menus;
    }
    
    public final RecordHolder getMenus() {
        return menus;
    }
    
    public final void setSortName(String sortName) {
        this.sortName = sortName;
    }
    
    public final String getSortName() {
        return sortName;
    }
    
    public final void setSpecialOffer(String specialOffer) {
        this.specialOffer = specialOffer;
    }
    
    public final String getSpecialOffer() {
        return specialOffer;
    }
    
    public final void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }
    
    public final boolean isReviewed() {
        return reviewed;
    }
}
