package unnamed;

/**
 * Holds the map request values given to the constructor. Only mode is ever changed afterwards, and
 * only by getMode.
 */
public class MapParams {
	private int zoom;
	private double latitude;
	private double longitude;
	private int width;
	private int height;
	private int mode;

	public MapParams(int zoom, double latitude, double longitude, int width,
			int height, int mode) {
		this.zoom = zoom;
		this.latitude = latitude;
		this.longitude = longitude;
		this.width = width;
		this.height = height;
		this.mode = mode;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final int getZoom() {
		return zoom;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final int getMode() {
		// Out-of-range modes fall back to mode 1
		if (mode <= 0 || mode >= 3) {
			// The fallback is stored back, so later calls return 1 directly.
			mode = 1;
		}
		return mode;
	}

}
