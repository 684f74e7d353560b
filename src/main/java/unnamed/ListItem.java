package unnamed;

public final class ListItem {
    public String title, address, phone, source;
    public int index;
    /**
     * Fields are filled from differently named cinema fields: title from showTimes, address from
     * phone, phone from website. index must be a valid position in details.cinemas.
     */
    public ListItem(FilmDetails details, int index) {
        this.index = index;
        CinemaTimes cinema = details.cinemas[index];
        this.title = cinema.showTimes;
        this.address = cinema.phone;
        this.phone = cinema.website;
        this.source = details.filmName;
    }
}
