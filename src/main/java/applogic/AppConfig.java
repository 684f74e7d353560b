/*
 * Reads entries of the running MIDlet's application descriptor through the global controller, and
 * builds one cached object holding the application id, cell id and IMEI for service requests.
 * Failed lookups fall back to an empty string and a bad id to -1, so none of these helpers throws.
 */
package applogic;

import unnamed.SearchHit;

public final class AppConfig {
    
    private static SearchHit requestParams = null;
    
    public static String getAppProperty(String key) {
        String retValue = "";
        // Catching Throwable covers both a controller not yet created and the exception from
        // getMidlet. A key missing from the descriptor still returns null, not "", because the
        // call itself succeeds.
        try {
            retValue = GlobalController.getInstance().getMidlet().getAppProperty(key);
        } catch (Throwable e) {
            // Keep the empty default
        }
        return retValue;
    }

    public static String getRemoteContentUrl()
    {
        return getAppProperty("RemoteContentURL");
    }


    private static int getApplicationId()
    {
        String appId = getAppProperty("ApplicationID");
        
        int applicationId = -1;
        
        try {
            // Both "" and null fail to parse and give -1, while "42" gives 42.
            applicationId = Integer.parseInt(appId);
        } 
        catch(Exception e) {
            applicationId = -1;
        }
        
        return applicationId;
    }

    // Return the common(used by all services) request parameters(application id, cell id and IMEI).
    public static SearchHit getRequestParams() {

        // Built on the first call only, so later calls share one object and the cell id is never
        // read again.
        if (requestParams == null) {
            requestParams = new SearchHit();
            
            // Current Application Id
            requestParams.setApplicationId(getApplicationId());
            String cellId = System.getProperty("com.sonyericsson.net.cellid");
            requestParams.setCellId(cellId == null ? "" : cellId);
            String imei = System.getProperty("com.sonyericsson.imei");
            requestParams.setImei(imei == null ? "" : imei);
        }

        return requestParams;
    }
}
