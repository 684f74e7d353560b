package unnamed;

/**
 * Plain holder for one showing's fields. Setters store values unchecked, so fields stay null, or 0
 * for index, until set.
 */
public final class ShowingInfo {
    /**
     * No range check; any int, negative included, is kept as given.
     */
    private int index;
    private Viewport cinema;
    private Business film;
    private String title;
    private String times;
    private String admission;
    private String screen;
    private String notes;

    public final void setIndex(final int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setCinema(final Viewport cinema) {
        this.cinema = cinema;
    }

    public final Viewport getCinema() {
        return this.cinema;
    }

    public final void setFilm(final Business film) {
        this.film = film;
    }

    public final Business getFilm() {
        return this.film;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Times, admission, screen and notes are free text, stored as passed.
     */
    public final void setTimes(final String times) {
        this.times = times;
    }

    public final String getTimes() {
        return this.times;
    }

    public final void setAdmission(final String admission) {
        this.admission = admission;
    }

    public final String getAdmission() {
        return this.admission;
    }

    public final void setScreen(final String screen) {
        this.screen = screen;
    }

    public final String getScreen() {
        return this.screen;
    }

    public final void setNotes(final String notes) {
        this.notes = notes;
    }

    public final String getNotes() {
        return this.notes;
    }
}
