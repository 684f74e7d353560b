package unnamed;

/**
 * One event of a venue today: the show's name, the event's category and the show's text, as
 * ServiceTask builds them for the event search.
 */
public final class EventVenue {
    private final String name, review, imageUrl;

    public EventVenue(String name, String review, String imageUrl) {
        this.name = name;
        this.review = review;
        this.imageUrl = imageUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getReview() {
        return review;
    }

    public final String getImageUrl() {
        return imageUrl;
    }
}
