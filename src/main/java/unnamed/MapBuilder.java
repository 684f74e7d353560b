/*
 * Turns map actions into tile image URLs and gets the images onto the shared map item. create
 * builds the builder and canvas, passes any coordinates to the tile loader and issues a center
 * action. handleKey asks the loader for a URL and shows a cached image at once, or else submits an
 * ImageRequest whose load fetches the bytes, shows them through the static mapItem and caches
 * them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.location.QualifiedCoordinates;

public final class MapBuilder {
	private TileLoader renderer = null;
	/**
	 * ImageRequest.load paints into whichever canvas the latest create call made.
	 */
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
	 * Each call replaces both static fields; a null coords array skips setCoordinates.
	 */
	public static MapCanvas create(QualifiedCoordinates[] coords, int scale) {
		instance = new MapBuilder();
		mapItem = new MapCanvas(instance);

		if (coords != null) {
			instance.setCoordinates(coords);
		}

		// Center runs whatever the pan and zoom flags say, so the first tile is requested right
		// away.
		instance.handleKey(7); // For Center Screen Key.
		return mapItem;
	}

	// Actions: 1-4 pan up, down, left, right; 5 zoom in; 6 zoom out; 7 center
	public final boolean handleKey(int keyCode) {
		// Returns false for an unknown action, a disabled flag or a null URL, and true once an
		// image is shown or a request is submitted, even if that request later fails.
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
		if (url == null) {
			return false;
		}

		Image img;

		// The URL is the cache key, since load saves the fetched bytes under the same string.
		img = MapCache.getInstance().loadImage(url);

		if (img == null) {
			// Not cached yet: load it in the background
			HttpStatus.getInstance().submit(new ImageRequest(url, null));
		} else {
			mapItem.setImage(img);
		}

		return true;
	}

	private void setCoordinates(QualifiedCoordinates[] coordLst) {
		renderer.setCoordinates(coordLst);
	}

	/**
	 * The public constructor ignores its ConstructorTag and passes to the private one-argument
	 * constructor.
	 */
	public static final class ImageRequest extends ResponseHandler {

		public String url = null;

		private ImageRequest(String url) {
			this.url = url;
		}

		public final String describe() {
			return url;
		}

		public final void load() throws IOException {
			ContentConnection con = (ContentConnection) Connector.open(url);

			DataInputStream strm = con.openDataInputStream();

			ByteArrayOutputStream bos = null;

			Image img = null;

			int length;

			byte[] raw = null;

			try {
				// getLength gives -1 when the server sends no length, which picks the byte-by-byte
				// branch.
				length = (int) con.getLength();

				if (length != -1) {
					raw = new byte[length];

					strm.readFully(raw);
				} else {
					// Length unknown: read until end of stream
					bos = new ByteArrayOutputStream();

					int ch;

					while ((ch = strm.read()) != -1) {
						bos.write(ch);
					}

					raw = bos.toByteArray();

					bos.close();
				}

				img = Image.createImage(raw, 0, raw.length);
			} finally {
				if (strm != null) {
					strm.close();
				}

				if (con != null) {
					con.close();
				}

				if (bos != null) {
					bos.close();
				}
			}

			// Failures to display or cache are only printed; a decode failure in createImage has
			// already left load through the finally block.
			try {
				MapBuilder.mapItem.setImage(img);

				MapCache.getInstance().saveRecord(url, raw);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public ImageRequest(String url, ConstructorTag tag) {
			this(url);
		}
	}

	public static final class ConstructorTag {
	}
}
