package unnamed;

/**
 * One film as the broker lists it: the Show of a cinema's listing, and the cinemas near the phone
 * that show it (null when the film was cached from a single cinema's listing).
 */
public final class Film {
    private final String id, title, certificate, imageUrl, director, cast, review, runningTime;
    private final Venue2[] showings;

    public Film(String id, String title, String certificate, String imageUrl, String director, String cast,
            String review, String runningTime, Venue2[] showings) {
        this.id = id;
        this.title = title;
        this.certificate = certificate;
        this.imageUrl = imageUrl;
        this.director = director;
        this.cast = cast;
        this.review = review;
        this.runningTime = runningTime;
        this.showings = showings;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    /** The certificate, such as 12A. */
    public final String getCertificate() {
        return certificate;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getDirector() {
        return director;
    }

    public final String getCast() {
        return cast;
    }

    public final String getReview() {
        return review;
    }

    public final String getRunningTime() {
        return runningTime;
    }

    public final Venue2[] getShowings() {
        return showings;
    }
}
