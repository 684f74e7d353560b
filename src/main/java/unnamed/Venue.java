package unnamed;

/**
 * Value holder for a search for the cinemas showing a film near a place. Only the visited flag can
 * change after construction.
 */
public final class Venue {
    // Search term
    private int searchTermId = 2783;
    
    // Position
    private double latitude;
    private double longitude;
    
    // Results asked for
    private int startIndex;
    private int maxResults;
    
    // Film
    private String title;
    private String filmId;
    
    // Visited
    private boolean visited = false;
    
    public Venue(double latitude, double longitude, int startIndex, int maxResults, String title, String filmId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.startIndex = startIndex;
        this.maxResults = maxResults;
        this.title = title;
        this.filmId = filmId;
    }
    
    /**
     * The flag can be set but never cleared.
     */
    public final void markVisited() {
        visited = true;
    }
    
    public final boolean isVisited() {
        return visited;
    }
    
    /**
     * Nothing assigns searchTermId, so every venue reports the same value.
     */
    public final int getSearchTermId() {
        return searchTermId;
    }
    
    public final double getLatitude() {
        return latitude;
    }
    
    public final double getLongitude() {
        return longitude;
    }
    
    public final int getStartIndex() {
        return startIndex;
    }
    
    public final int getMaxResults() {
        return maxResults;
    }
    
    public final String getTitle() {
        return title;
    }
    
    public final String getFilmId() {
        return filmId;
    }
}
