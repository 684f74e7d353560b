package unnamed;

/**
 * Request for the films at one cinema: the three keys of its listing, as GetContentForClient takes
 * them (content ID, provider, type).
 */
public final class VenueSearch {
    private final String contentId, provider, contentType;

    public VenueSearch(String contentId, String provider, String contentType) {
        this.contentId = contentId;
        this.provider = provider;
        this.contentType = contentType;
    }

    public final String getContentId() {
        return contentId;
    }

    public final String getProvider() {
        return provider;
    }

    public final String getContentType() {
        return contentType;
    }
}
