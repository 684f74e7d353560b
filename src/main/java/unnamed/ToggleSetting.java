/*
 * Adds a single boolean enabled flag, with setter and getter, to PlaceInfo.
 */
package unnamed;

public final class ToggleSetting extends PlaceInfo {
	private boolean enabled;
	
	public final void  setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public final boolean getEnabled() {
		return enabled;
	}

}
