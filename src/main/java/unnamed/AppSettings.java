package unnamed;

/**
 * Plain holder. Every getter returns null until its setter runs. AppRequest needs handsetInfo set
 * before it is built.
 */
public final class AppSettings {
	public final void setAppName(final String value) {
		appName = value;
	}
	
	public final String getAppName() {
		return appName;
	}
	
	public final void setAppVersion(final String value) {
		appVersion = value;
	}
	
	public final String getAppVersion() {
		return appVersion;
	}
	
	public final void setAppUrl(final String value) {
		appUrl = value;
	}
	
	public final String getAppUrl() {
		return appUrl;
	}
	
	public final void setHandsetInfo(final PlaceDetails2 value) {
		handsetInfo = value;
	}
	
	public final PlaceDetails2 getHandsetInfo() {
		return handsetInfo;
	}
	
	private String appName;
	private String appVersion;
	private String appUrl;
	private PlaceDetails2 handsetInfo;
}
