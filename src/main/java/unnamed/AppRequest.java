package unnamed;

/**
 * Request class to hold the details of the phone ID, application version and URL for the remote services
 *
 */
public final class AppRequest { 
    /**
     * Reads handset address, version and URL from appSetts once, so later changes to appSetts are
     * not seen here. getShow() must be set first or this throws NullPointerException.
     * Leaves subscriberId null.
     */
    public AppRequest(Business sess, AppSettings appSetts) {
    	session = new BusinessSummary(sess);
  		handsetId = appSetts.getShow().getName();
    	appVersion = appSetts.getEventTimes();
    	appUrl = appSetts.getPrice();
    	subscriberId = null;
    }
    
    /**
     * Same as the two-argument constructor, except subscriberId is taken from the caller and may
     * still be null.
     */
    public AppRequest(Business sess, AppSettings appSetts, String subscriberId) {
    	session = new BusinessSummary(sess);
    	handsetId = appSetts.getShow().getName();
    	appVersion = appSetts.getEventTimes();
    	appUrl = appSetts.getPrice();
    	this.subscriberId = subscriberId;
	}
    
    /**
     * gets the Handset Id
     * @return
     */
    public final String getHandsetId() {
    	return handsetId;
    }

    /**
     * gets the Session object
     * @return
     */
    public final BusinessSummary getSession() {
    	return session;
    }

    /**
     * gets the Application Version
     * @return
     */
    public final String getAppVersion() {
    	return appVersion;
    }

    /**
     * gets the application URL
     * @return
     */
    public final String getAppUrl() {
    	return appUrl;
    }
    
    /**
     * gets the subscriber ID
     * @return
     */
    public final String getSubscriberId() {
    	return subscriberId;
    }
    
    private String handsetId;
    private String appVersion;
    private String appUrl;
    private BusinessSummary session;
    private String subscriberId;
}
