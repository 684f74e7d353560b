package unnamed;

public final class AppInfo {
    public static Label deviceInfo = null;

    /**
     * Any Throwable yields "". Otherwise the getAppProperty result is returned unchanged, which is
     * null for a missing property.
     */
    public static String getAppProperty(String property) {
        String ver = "";
        try {
            ver = GlobalController.getInstance().getApp().getAppProperty(property);
        } catch (Throwable e) {

        }
        return ver;
    }

    /**
     * Returns -1 when the property is missing or is not an integer.
     */
    private static int readApplicationId() {
        final String appId = getAppProperty("ApplicationID");
        int id;
        try {
            id = Integer.parseInt(appId);
        } catch (Exception e) {
            id = -1;
        }
        return id;
    }

    public static String getRemoteContentUrl() {
        return getAppProperty("RemoteContentURL");
    }

    /**
     * Built once and cached; later calls return the same Label.
     */
    public static Label getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new Label();

            // The application ID configured in the application
            // properties.
            deviceInfo.code = readApplicationId();

            // Read the IMEI and cell tower ID,
            // if they are available (may be different depending upon
            // the Java VM/device)
            String cellID;
            cellID = System.getProperty("com.sonyericsson.net.cellid");
            // These vendor properties may be absent, and null is stored as "".
            deviceInfo.value = (cellID == null) ? "" : cellID;

            String imei;
            imei = System.getProperty("com.sonyericsson.imei");
            deviceInfo.label = (imei == null) ? "" : imei;
        }
        return deviceInfo;
    }

}
