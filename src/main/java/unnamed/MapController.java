/*
 * Builds a map item and drives its image loading. open creates a fresh controller and a
 * ResultsMapItem bound to it, keeps both in static fields, hands any coordinates to a
 * StaticMapView overlay and then requests the initial view. onAction turns a request code into a
 * URL from the overlay. It then shows a cached image at once or queues an ImageDownloader on the
 * shared NetworkManager. The panning and zoom flags are read from app properties once for each
 * controller.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.location.QualifiedCoordinates;

import applogic.AppConfig;

public final class MapController {

    /**
     * Each open call replaces this static view, and onAction reads it, so only the map from the
     * latest open call gets images.
     */
    public static ResultsMapItem view = null;
    private static MapController instance = null;
    private LocationResultListener overlay = null;
    private boolean panningEnabled = false;
    private boolean zoomEnabled = false;

    public MapController() {
        overlay = new StaticMapView();

        // A flag is set only when the property is exactly the string "true"; "TRUE" or "yes" leave
        // the feature off.
        if (AppConfig.getAppProperty("mapPanningEnabled").equals("true")) {
            panningEnabled = true;
        }

        if (AppConfig.getAppProperty("mapZoomEnabled").equals("true")) {
            zoomEnabled = true;
        }
    }

    public static ResultsMapItem open(QualifiedCoordinates[] coords, int driveMode) {

        MapController.instance = new MapController();
        // view must be assigned before the initial onAction(7) below, because case 7 calls a
        // method on the static view.
        MapController.view = new ResultsMapItem(MapController.instance);

        // With null coordinates nothing is passed to the overlay, but the initial view is still
        // requested.
        if (coords != null) {
        	MapController.instance.overlay.setCoordinates(coords);
        }

        // request the initial map view
        MapController.instance.onAction(7);

        return view;
    }

    /**
     * Codes 1-2 pan vertically, 3-4 pan horizontally, 5-6 zoom and 7 shows the initial view. Any
     * other code, a disabled feature or a null URL returns false without touching the network.
     */
    public final boolean onAction(int request) {
        boolean performed = false;

        String url = null;

        switch (request) {
            // vertical panning
            case 1:
                if (panningEnabled) {
                    view.getPrefContentHeight(-1);
                    url = overlay.getUrl(1);
                }
                break;

            case 2:
                if (panningEnabled) {
                    view.getPrefContentHeight(-1);
                    url = overlay.getUrl(2);
                }
                break;

            // horizontal panning
            case 3:
                if (panningEnabled) {
                    view.getPrefContentWidth(-1);
                    url = overlay.getUrl(3);
                }
                break;

            case 4:
                if (panningEnabled) {
                    view.getPrefContentWidth(-1);
                    url = overlay.getUrl(4);
                }
                break;

            // zooming
            case 5:
                if (zoomEnabled) {
                    url = overlay.getZoomUrl(5);
                }
                break;

            case 6:
                if (zoomEnabled) {
                    url = overlay.getZoomUrl(6);
                }
                break;

            // initial view
            case 7:
                view.getPrefContentWidth(-1);
                url = overlay.getUrl(7);
                break;

            default:
                performed = false;
        }

        // url stays null for an unknown code or a disabled feature, and performed is still false
        // at this point.
        if (url == null) {
            return performed;
        }

        Image image = null;
        MapCache cache = MapCache.getInstance();

        // On a cache hit the image goes to the view at once. On a miss a download is queued, and
        // true is returned before the image arrives.
        if ((image = cache.loadImage(url)) == null) {
            final HttpHandler handler = new ImageDownloader(url);

            NetworkManager.getInstance().enqueue(handler);

        } else {
            view.onImageLoaded(image);
        }

        return true;
    }
}
