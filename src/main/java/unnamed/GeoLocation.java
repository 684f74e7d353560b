/*
 * Holds a position with its index, timeout, accuracy and mode, and normalises the mode when it is
 * read.
 */
package unnamed;

public class GeoLocation {
	public GeoLocation (int area, double latitude, double longitude,
			int timeout, int accuracy, int mode) {
		this.index = area;
		this.latitude = latitude;
		this.longitude = longitude;
		this.accuracy = accuracy;
		this.timeout = timeout;
		this.mode = mode;
	}

	public int index;
	public double latitude;
	public double longitude;
	public int timeout;
	public int accuracy;
	public int mode;

	/**
	 * Modes 1 and 2 are kept; any other value, such as 0 or 5, is written back as 1.
	 */
	public final int clampMode() {
		if (this.mode <= 0 || this.mode >= 3)
			this.mode = 1;
		return this.mode;
	}
}
