package unnamed;

public final class CinemaRequest {
    public String contentId, provider, contentType, filmId;
    public int index;
    /**
     * The keys of one cinema's listing, from the film's showing at index: the cinema's content ID,
     * provider and type, and the film's ID. index must be a valid position in
     * details.getShowings().
     */
    public CinemaRequest(Film details, int index) {
        this.index = index;
        Venue2 cinema = details.getShowings()[index];
        this.contentId = cinema.getId();
        this.provider = cinema.getProvider();
        this.contentType = cinema.getContentType();
        this.filmId = details.getId();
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

    public final String getFilmId() {
        return filmId;
    }

    public final int getIndex() {
        return index;
    }
}
