/*
 * Holds an array of QueryData films together with one cinema's PlaceDetails, both public.
 */
package unnamed;

public final class CinemaFilms {
    public CinemaFilms(QueryData[] films, PlaceDetails cinema) {
        this.films = films;
        this.cinema = cinema;
    }

    public QueryData[] films = null;
    public PlaceDetails cinema = null;
}
