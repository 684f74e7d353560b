package unnamed;

/**
 * One event of a venue today: the show's name, the event's category and the show's text, as
 * ServiceTask builds them for the event search.
 */
public final class EventVenue {
    private final String name, category, review;

    public EventVenue(String name, String category, String review) {
        this.name = name;
        this.category = category;
        this.review = review;
    }

    public final String getName() {
        return name;
    }

    public final String getCategory() {
        return category;
    }

    public final String getReview() {
        return review;
    }
}
