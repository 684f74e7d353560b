package unnamed;

/**
 * Request for the films at one cinema: the three keys of its listing, as GetContentForClient takes
 * them (content ID, provider, type).
 */
public final class VenueSearch {
    private final String filmId, date, cinemaId;

    public VenueSearch(String filmId, String date, String cinemaId) {
        this.filmId = filmId;
        this.date = date;
        this.cinemaId = cinemaId;
    }

    public final String getFilmId() {
        return filmId;
    }

    public final String getDate() {
        return date;
    }

    public final String getCinemaId() {
        return cinemaId;
    }
}
