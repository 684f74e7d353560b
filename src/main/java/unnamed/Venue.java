package unnamed;

/**
 * Value holder for a place. Only the visited flag can change after construction.
 */
public final class Venue {
    // ID
    private int id = 2783;
    
    // Position
    private double latitude;
    private double longitude;
    
    // Type
    private int kind;
    private int level;
    
    // Details
    private String name;
    private String address;
    
    // Visited
    private boolean visited = false;
    
    public Venue(double latitude, double longitude, int kind, int level, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.kind = kind;
        this.level = level;
        this.name = name;
        this.address = address;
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
     * Nothing assigns id, so every venue reports the same value.
     */
    public final int getId() {
        return id;
    }
    
    public final double getLatitude() {
        return latitude;
    }
    
    public final double getLongitude() {
        return longitude;
    }
    
    public final int getKind() {
        return kind;
    }
    
    public final int getLevel() {
        return level;
    }
    
    public final String getName() {
        return name;
    }
    
    public final String getAddress() {
        return address;
    }
}
