package unnamed;

public final class CinemaRequest {
    public String code, date, time, name;
    public int index;
    /**
     * The keys of one cinema's listing, from the film's showing at index: code is the cinema's
     * content ID, date its provider and time its type; name is the film's ID. index must be a
     * valid position in details.getShowings().
     */
    public CinemaRequest(Film details, int index) {
        this.index = index;
        Venue2 cinema = details.getShowings()[index];
        this.code = cinema.getId();
        this.date = cinema.getArea();
        this.time = cinema.getRegion();
        this.name = details.getId();
    }

    public final String getCode() {
        return code;
    }

    public final String getDate() {
        return date;
    }

    public final String getTime() {
        return time;
    }

    public final String getName() {
        return name;
    }

    public final int getIndex() {
        return index;
    }
}
