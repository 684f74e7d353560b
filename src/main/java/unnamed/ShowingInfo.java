package unnamed;

/**
 * Plain holder for one content item of a search: its search term, nearby position, content,
 * provider, type, id, name and category. Setters store values unchecked, so fields stay null, or 0
 * for the search term, until set.
 */
public final class ShowingInfo {
    /**
     * No range check; any int, negative included, is kept as given.
     */
    private int term;
    private Viewport nearbyItem;
    private Business content;
    private String provider;
    private String contentType;
    private String contentId;
    private String name;
    private String category;

    public final void setTerm(final int term) {
        this.term = term;
    }

    public final int getTerm() {
        return this.term;
    }

    public final void setNearbyItem(final Viewport nearbyItem) {
        this.nearbyItem = nearbyItem;
    }

    public final Viewport getNearbyItem() {
        return this.nearbyItem;
    }

    public final void setContent(final Business content) {
        this.content = content;
    }

    public final Business getContent() {
        return this.content;
    }

    public final void setProvider(final String provider) {
        this.provider = provider;
    }

    public final String getProvider() {
        return this.provider;
    }

    /**
     * Type, id, name and category are free text, stored as passed.
     */
    public final void setContentType(final String contentType) {
        this.contentType = contentType;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final void setContentId(final String contentId) {
        this.contentId = contentId;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCategory(final String category) {
        this.category = category;
    }

    public final String getCategory() {
        return this.category;
    }
}
