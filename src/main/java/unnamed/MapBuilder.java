package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.location.QualifiedCoordinates;

public final class MapBuilder {
	private TileLoader renderer = null;
	public static MapCanvas mapItem = null;
	public static MapBuilder instance = null;

	private boolean panEnabled = false;
	private boolean zoomEnabled = false;

	private MapBuilder() {
		renderer = new TileLoader();

		if (AppInfo.getProperty("mapPanningEnabled").equals("true")) {
			panEnabled = true;

		}

		if (AppInfo.getProperty("mapZoomEnabled").equals("true")) {
			zoomEnabled = true;

		}
	}

	/**
	 * Each call replaces the static instance and map item, so older canvases no longer get images.
	 */
	public static MapCanvas create(QualifiedCoordinates[] coords, int scale) {
		instance = new MapBuilder();
		mapItem = new MapCanvas(instance);

		if (coords != null) {
			instance.setCoordinates(coords);
		}

		// Centers the view right away so the first map tile is requested on creation.
		instance.handleKey(7); // For Center Screen Key.
		return mapItem;
	}

	// Actions: 1-4 pan up, down, left, right; 5 zoom in; 6 zoom out; 7 center
	public final boolean handleKey(int keyCode) {
		String url = null;
		switch (keyCode) {
		case 1: // for Upper Cursor
			if (panEnabled) {
				mapItem.getPrefContentHeight(-1);
				url = renderer.getUrl(1);
			}
			break;
		case 2: // for Lower Cursor
			if (panEnabled) {
				mapItem.getPrefContentHeight(-1);
				url = renderer.getUrl(2);
			}
			break;
		case 3: // for Left shift
			if (panEnabled) {
				mapItem.getPrefContentWidth(-1);
				url = renderer.getUrl(3);
			}

			break;
		case 4: // for Right shift
			if (panEnabled) {
				mapItem.getPrefContentWidth(-1);
				url = renderer.getUrl(4);
			}
			break;
		case 5: // for ZoomIN
			if (zoomEnabled) {
				url = renderer.getZoomUrl(5);
			}
			break;
		case 6: // for ZoomOUT
			if (zoomEnabled) {
				url = renderer.getZoomUrl(6);
			}
			break;
		case 7: // To Center Screen
			mapItem.getPrefContentWidth(-1);
			url = renderer.getUrl(7);
			break;
		default:
			return false;
		}
		// A disabled pan or zoom, or a renderer with no URL, returns false without loading
		// anything.
		if (url == null) {
			return false;
		}

		Image img;

		img = MapCache.getInstance().loadImage(url);

		// Cached images are shown at once; anything else is loaded in the background and shown
		// when it arrives.
		if (img == null) {
			// Not cached yet: load it in the background
			HttpStatus.getInstance().submit(new MapBuilder$1(url, null));
		} else {
			mapItem.setImage(img);
		}

		return true;
	}

	private void setCoordinates(QualifiedCoordinates[] coordLst) {
		renderer.setCoordinates(coordLst);
	}

}
