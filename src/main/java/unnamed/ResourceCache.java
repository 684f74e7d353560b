package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Static in-memory caches keyed by strings. No method here removes entries, so cached items stay
 * for the life of the class.
 */
public final class ResourceCache {

    private static KeyValuePair[] categoryList = null;
    private static Hashtable venueCache = new Hashtable();
    private static Hashtable placeCache = new Hashtable();
    private static Hashtable imageCache = new Hashtable();
    private static Hashtable searchCache = new Hashtable();
    private static Hashtable tileCache = new Hashtable();

    private static String buildVenueKey(CinemaRequest request) {
        // The key is made of the cinema's content id and provider, the film id and the content
        // type. Requests equal in all four share one entry.
        final StringBuffer keyBuffer = new StringBuffer();
        keyBuffer.append(request.getContentId());
        keyBuffer.append(request.getProvider());
        keyBuffer.append(request.getFilmId());
        keyBuffer.append(request.getContentType());
        return keyBuffer.toString();
    }

    private static String buildPlaceKey(Venue venue) {
        // The key is made of the film id, start index, maximum results and coordinates. Venues
        // equal in all five share one entry.
        final StringBuffer keyBuffer = new StringBuffer();
        keyBuffer.append(venue.getFilmId());
        keyBuffer.append(venue.getStartIndex());
        keyBuffer.append(venue.getMaxResults());
        keyBuffer.append(venue.getLatitude());
        keyBuffer.append(venue.getLongitude());
        return keyBuffer.toString();
    }

    private static String buildTileKey(GeoCoordinate coordinate) {
        // The key is the latitude text, a comma and the longitude text, so only coordinates with
        // exactly the same values hit the same tile.
        final StringBuffer keyBuffer = new StringBuffer();
        keyBuffer.append(coordinate.getLatitude());
        keyBuffer.append(',');
        keyBuffer.append(coordinate.getLongitude());
        return keyBuffer.toString();
    }

    public static KeyValuePair[] getCategories() {
        return categoryList;
    }

    public static void setCategories(KeyValuePair[] list) {
        categoryList = list;
    }

    public static AppRequest getVenue(CinemaRequest key) {
        final String objKey = buildVenueKey(key);
        return (AppRequest) venueCache.get(objKey);
    }

    public static void putVenue(CinemaRequest key, AppRequest details) {
        final String objKey = buildVenueKey(key);
        venueCache.put(objKey, details);
    }

    public static Film getPlace(Venue key) {
        final String objKey = buildPlaceKey(key);
        return (Film) placeCache.get(objKey);
    }

    public static void putPlace(Venue key, Film result) {
        final String objKey = buildPlaceKey(key);
        placeCache.put(objKey, result);
    }

    public static Image getImage(String url) {
        return (Image) imageCache.get(url);
    }

    /**
     * Hashtable rejects null keys and values, so a null url or image throws NullPointerException.
     */
    public static void putImage(String url, Image image) {
        imageCache.put(url, image);
    }

    public static Film getSearch(String key) {
        return (Film) searchCache.get(key);
    }

    /**
     * The caller chooses the key string. The same null rule applies as for the other puts.
     */
    public static void putSearch(String key, Film list) {
        searchCache.put(key, list);
    }

    /**
     * Stores results from the places search.
     * @param tile The tile to use as the key
     * @param result The result object
     */
    public static void putTile(GeoCoordinate tile, PlaceResults result) {
        final String objKey = buildTileKey(tile);
        tileCache.put(objKey, result);
    }

    public static PlaceResults getTile(GeoCoordinate tile) {
        final String objKey = buildTileKey(tile);
        return (PlaceResults) tileCache.get(objKey);
    }
}
