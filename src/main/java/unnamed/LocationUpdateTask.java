package unnamed;

import java.rmi.RemoteException;
import java.util.TimerTask;

/**
 * The location update timertask.
 *
 * Reports the current GPS fix, together with the cell information, to the server.
 *
 */
public final class LocationUpdateTask
    extends TimerTask {

    private String mcc;
    private String mnc;
    private String cellId;
    private String lac;

    /**
     * Reference to the overall location broker.
     */
    private final LandmarkManager broker;

    /**
     * Creates the task and reads the cell information.
     *
     * @param broker Reference to the location broker.
     */
    public LocationUpdateTask(final LandmarkManager broker) {
        this.broker = broker;

        // Cell information is read once, when the task is created, from system properties; a
        // property that is not defined yields null.
        mcc = System.getProperty("com.sonyericsson.net.cmcc");
        mnc = System.getProperty("com.sonyericsson.net.cmnc");
        cellId = System.getProperty("com.sonyericsson.net.cellid");
        lac = System.getProperty("com.sonyericsson.net.lac");
    }


    public final void run() {

        // check is we have a fix
        if( broker.hasGpsFix() ) {
            // This is an attempt to have the app register location with the server

            RegistrationStub reg = new RegistrationStub();
            try {
                // The accuracy is cut to whole metres, and the timestamp is the time of sending
                // rather than the time of the fix. A remote failure is only printed.
                reg.registerLocAnon2(804, mcc, mnc, cellId, broker.gpsLandmark.getQualifiedCoordinates().getLatitude(), broker.gpsLandmark.getQualifiedCoordinates().getLongitude() , (int) broker.gpsLandmark.getQualifiedCoordinates().getHorizontalAccuracy(), System.currentTimeMillis() , "GPS" , lac);
            } catch (RemoteException rex) {
                rex.printStackTrace();
            }

        }

    }
}
