/*
 * Turns key codes into static map image URLs while keeping a current centre, a home centre and a
 * zoom level. handleKey and changeZoom update that state and then call buildUrl. To move the map,
 * shiftCenter projects the centre into Mercator pixel coordinates at a fixed fine scale, shifts it
 * and projects it back. Markers set through setMarkers feed every URL and, while no valid centre
 * exists, supply the centre.
 */
package unnamed;

import javax.microedition.location.QualifiedCoordinates;

public final class TileLoader {

    // Home center, restored by the home key
    private double homeX = 404;
    /**
     * 404 fails both isValidLatitude and isValidLongitude, so these starting values mean no
     * position yet, and buildUrl then falls back to a lone marker.
     */
    private double homeY = 404;
    // Current center
    private double centerX = 404;
    private double centerY = 404;

    // Zoom
    private int zoomLevel = 15;
    /**
     * Sent as the size parameter, for example "&size=200x120".
     */
    private int imageWidth = 200;
    private int imageHeight = 120;

    /**
     * With pixelsPerRadian equal to worldSize/π, lngToPixelX maps longitudes from -180 to 180 onto
     * pixels from 0 to 2·worldSize, and places longitude 0 at worldSize.
     */
    private double worldSize = 268435456d;
    private double pixelsPerRadian = worldSize / Math.PI;
    private QualifiedCoordinates[] markers;
    /**
     * buildUrl adds query parameters only for type 1.
     */
    private int mapType = 1;

    /**
     * Both the home and the current centre are overwritten, so key 7 later comes back to this
     * point.
     */
    private void setCenter(double lon, double lat){
        homeX = lon;
        homeY = lat;

        centerX = lon;
        centerY = lat;
    }

    private String buildUrl(double lat, double lon, QualifiedCoordinates[] markers) {

        System.out.println("setMap() Method currently running in "+ mapType);

        StringBuffer mapUrl = new StringBuffer();
        mapUrl.append("http://maps.google.com/staticmap?");

        switch (mapType) {

            case 1:
                // The centre is stored latitude-first, so lat and lon arrive here in the order the
                // URL's center parameter wants.
                if(isValidLatitude(lat) && isValidLongitude(lon)){
                    mapUrl.append("center=");
                    mapUrl.append(lat);
                    mapUrl.append(",");
                    mapUrl.append(lon);
                    mapUrl.append("&zoom=");
                    mapUrl.append(zoomLevel);
                } else{
                    // With no valid centre and several markers or none, the URL carries no center
                    // or zoom.
                    if(markers != null && markers.length==1){
                        setCenter(markers[0].getLatitude(),markers[0].getLongitude());
                        mapUrl.append("center=");
                        mapUrl.append(markers[0].getLatitude());
                        mapUrl.append(",");
                        mapUrl.append(markers[0].getLongitude());
                        mapUrl.append("&zoom=");
                        mapUrl.append(zoomLevel);
                    }
                }

                mapUrl.append("&format=");
                mapUrl.append("PNG");
                mapUrl.append("&size=");
                mapUrl.append(imageWidth);
                mapUrl.append("x");
                mapUrl.append(imageHeight);

                mapUrl.append("&maptype=mobile&key=");
                mapUrl.append("YOUR_GOOGLE_MAPS_API_KEY");

                // Each marker is followed by "|", the last one too; two markers give
                // "&markers=a,b|c,d|".
                if(markers != null && markers.length > 0){
                    mapUrl.append("&markers=");
                    for(int i=0; i<markers.length; i++){
                        mapUrl.append(markers[i].getLatitude());
                        mapUrl.append(",");
                        mapUrl.append(markers[i].getLongitude());
                        mapUrl.append("|");
                    }
                }

                mapUrl.append("&sensor=false");
                break;
        }

        System.out.println(mapUrl.toString());
        return mapUrl.toString();
    }

    /**
     * A zero step, as used for key 7, still rounds the point to whole pixels on the way through.
     */
    private  double[] shiftCenter (double x, double y, int dx, int dy, int zoomLevel) {

        // x is the latitude and y the longitude, as setCenter stores them.
        x = latToPixelY(x);
        y = lngToPixelX(y);

        // Shift binds looser than minus, so this is dx << (21 - zoom). At zoom 15 a step of 50
        // becomes 3200 pixels, and at zoom 17 it becomes 800. Negated, a positive step moves north
        // or west.
        x += (-dx << 21-zoomLevel);
        y += (-dy << 21-zoomLevel);

        double coords[] = {pixelYToLat(x), pixelXToLng(y)};
        return coords;
    }

    private double lngToPixelX(double lng) {
		  // For example, longitude 90 gives 268435456 + 268435456·90/180 = 402653184.
		  return roundHalfUp( worldSize + lng * pixelsPerRadian * Math.PI/ 180 );
	}

	// Mercator projection; the logarithm is computed on the double's bit pattern
	private double latToPixelY(double lat) {
		return roundHalfUp( worldSize - pixelsPerRadian * Double.longBitsToDouble(MathUtil.log(Double.doubleToLongBits(
                (1 + Math.sin(lat * Math.PI / 180)) / (1 - Math.sin(lat * Math.PI / 180))))) / 2 );
	}

	private double pixelXToLng(double xx) {

        // The pixel is rounded before conversion, so coordinates taken from the same pixel come
        // out identical.
        double x = roundHalfUp (xx);
        double a= (x - worldSize) / pixelsPerRadian * 180 / Math.PI;

        return a;
	}

    private double pixelYToLat(double yy) {
        double y = roundHalfUp (yy);

        // This inverts latToPixelY's formula, lat = π/2 −
        // 2·atan(e^((y−worldSize)/pixelsPerRadian)), going through MathUtil on bit patterns as
        // latToPixelY does.
        double a= (Math.PI/2 - 2 * Double.longBitsToDouble(MathUtil.atan(MathUtil.exp(
                Double.doubleToLongBits((y-worldSize)/pixelsPerRadian))))) * 180 / Math.PI;

        return a;
	}

    /**
     * Halves round toward positive infinity: 2.5 gives 3, and -2.5 gives -2 because floor is -3
     * and the gap is exactly 0.5.
     */
    private static double roundHalfUp( double d ) {
        double dr = Math.floor (d );

        if (d-dr >= 0.5d) {
            dr = Math.ceil(d);
        }
        return dr;
    }

    // Moves or recenters the map for the given key and returns the new map URL
    public final String handleKey(int keyCode) {
        double coords[] = null;

        switch (keyCode) {

            case 1:
                coords = shiftCenter(centerX, centerY, +50, 0, zoomLevel);
                break;

            case 2:
                coords = shiftCenter(centerX, centerY, -50, 0, zoomLevel);
                break;

            case 3:
                coords = shiftCenter (centerX, centerY, 0, +50, zoomLevel);
                break;

            case 4:
                coords = shiftCenter (centerX, centerY, 0, -50, zoomLevel);
                break;

            case 7:
                zoomLevel = 15;

                switch(mapType){
                    case 1:
                        // The zero shift resets the current centre to home, to the nearest pixel,
                        // at the zoom just reset to 15.
                        coords = shiftCenter(homeX,homeY,0,0,zoomLevel);
                        setViewport(coords[0],coords[1],zoomLevel);
                        return buildUrl(centerX, centerY, markers);

                    case 2:
                        return buildUrl(404, 404, markers);

                 default:
                        setViewport(coords[0], coords[1], zoomLevel);
                        return buildUrl(centerX, centerY, markers);
                }

            default :
                return null;
        }

        // Only the four movement keys get here; the home key has already returned.
        setViewport(coords[0], coords[1], zoomLevel);

        return buildUrl(centerX, centerY, markers);
    }

    private void setViewport(double x, double y, int zoomLevel){
        this.centerX = x;
        this.centerY = y;
        this.zoomLevel = zoomLevel;
    }

    public final void setMarkers(QualifiedCoordinates[] markers) {
        this.markers = markers;
    }

    /**
     * Code 5 zooms in up to 17 and code 6 zooms out down to 0, which keeps the shift in
     * shiftCenter between 4 and 21 bits. Any other code rebuilds the URL at the same zoom.
     */
    public final String changeZoom(int zoomLevelType) {

        switch(zoomLevelType) {

            case 5:
                if(zoomLevel < 17) {
                    zoomLevel++;
                }
                break;

            case 6:
                if(zoomLevel > 0) {
                    zoomLevel--;
                }
                break;
        }
        return buildUrl(centerX, centerY, markers);
    }

    /**
     * The bounds are strict, so exactly ±90 (or ±180 for longitude) counts as invalid, just as the
     * 404 placeholder does.
     */
    private static boolean isValidLatitude(double lat){
        if(lat > -90f && lat < 90f){
            return true;
        }
        else{
            return false;
        }
    }

    private static boolean isValidLongitude(double lon){
        if(lon > -180f && lon < 180f ){
            return true;
        }
        else{
            return false;
        }
    }
}
