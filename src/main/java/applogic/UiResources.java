/*
 * Shared user-interface helpers: fonts, address text built from two kinds of place object,
 * first-launch detection and image downloading. formatAddress and splitAddress apply the same
 * filter to the same five parts; one joins them into a string and the other returns them as an
 * array. isFirstLaunch and createRecordStore use the same store name, so creating the store turns
 * later first-launch checks false. Asynchronous image insertion goes through InsertImageTask,
 * which calls loadImage on its own thread.
 */
package applogic;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

import unnamed.PlaceDetails;
import unnamed.PlaceSnapshot;

public final class UiResources {

    /**
     * Only ever set to false, so once a launch check has found the store, later checks stay false.
     */
    private static boolean firstLaunch = true;
    public static Font largeBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

    static {
        // Default medium font, loaded but not kept
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }

    public static Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);	

    /**
     * Name, street, city and region each get ", " appended; the phone comes last without one. Null
     * parts are skipped, and so is a part equal to the previous kept one. For example, name
     * "Cafe", street null, city "Leeds", region "Leeds" and phone "123" give "Cafe, Leeds, 123".
     * With a null phone the result ends in ", ".
     */
    public static String formatAddress(PlaceSnapshot l) {

        StringBuffer addressBuf = new StringBuffer();
        String delim = ", ";
        String[] addressArray = new String[5];
        String tmpString = "";

        addressArray[0] = ((l.getName() == null ? null : l.getName() + delim));
        addressArray[1] = ((l.getStreet() == null ? null : l.getStreet() + delim));
        addressArray[2] = ((l.getCity() == null ? null : l.getCity() + delim));
        addressArray[3] = ((l.getRegion() == null ? null : l.getRegion() + delim));
        addressArray[4] = ((l.getPhone() == null ? null : l.getPhone()));

        for(int i = 0; i < addressArray.length; i++) {		
            try{			
                // An empty field becomes exactly ", " and is dropped here.
                if(addressArray[i] != null && !addressArray[i].equals(delim)) {
                    // Only the previously kept part is compared, so repeats that are not next to
                    // each other are both kept.
                    if(!addressArray[i].equals(tmpString))
                    {
                            addressBuf.append(addressArray[i]);
                    }

                    tmpString = addressArray[i];
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return addressBuf.toString();
    }

    /**
     * Same rules and output as the PlaceSnapshot version above, for PlaceDetails.
     */
    public static String formatAddress(PlaceDetails l) {

        StringBuffer addressBuf = new StringBuffer();
        String delim = ", ";
        String[] addressArray = new String[5];
        String tmpString = "";

        addressArray[0] = ((l.getName() == null ? null : l.getName() + delim));
        addressArray[1] = ((l.getStreet() == null ? null : l.getStreet() + delim));
        addressArray[2] = ((l.getCity() == null ? null : l.getCity() + delim));
        addressArray[3] = ((l.getRegion() == null ? null : l.getRegion() + delim));
        addressArray[4] = ((l.getPhone() == null ? null : l.getPhone()));

        for(int i = 0; i < addressArray.length; i++) {		
            try{			
                if(addressArray[i] != null && !addressArray[i].equals(delim)) {
                    if(!addressArray[i].equals(tmpString))
                    {
                            addressBuf.append(addressArray[i]);
                    }

                    tmpString = addressArray[i];
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return addressBuf.toString();
    }

    /**
     * Applies the same filter as formatAddress but returns the kept parts separately. Each part
     * keeps its trailing ", " apart from the phone, so the example above gives {"Cafe, ", "Leeds,
     * ", "123"}. When every field is null the result is an empty array.
     */
    public static String[] splitAddress(PlaceSnapshot l) {

        String delim = ", ";
        String[] addressArray = new String[5];
        String tmpString = "";

        Vector addresses = new Vector();

        addressArray[0] = ((l.getName() == null ? null : l.getName() + delim));
        addressArray[1] = ((l.getStreet() == null ? null : l.getStreet() + delim));
        addressArray[2] = ((l.getCity() == null ? null : l.getCity() + delim));
        addressArray[3] = ((l.getRegion() == null ? null : l.getRegion() + delim));
        addressArray[4] = ((l.getPhone() == null ? null : l.getPhone()));

        for(int i = 0; i < addressArray.length; i++) {		
            try{			
                if(addressArray[i] != null && !addressArray[i].equals(delim)) {
                    if(!addressArray[i].equals(tmpString))
                    {
                        addresses.addElement(addressArray[i]);
                    }

                    tmpString = addressArray[i];
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        String[] finalAddresses = new String[addresses.size()];
        addresses.copyInto( finalAddresses );

        return finalAddresses;
    }


    /**
     * Same as the PlaceSnapshot version above, for PlaceDetails.
     */
    public static String[] splitAddress(PlaceDetails l) {

        String delim = ", ";
        String[] addressArray = new String[5];
        String tmpString = "";

        Vector addresses = new Vector();

        addressArray[0] = ((l.getName() == null ? null : l.getName() + delim));
        addressArray[1] = ((l.getStreet() == null ? null : l.getStreet() + delim));
        addressArray[2] = ((l.getCity() == null ? null : l.getCity() + delim));
        addressArray[3] = ((l.getRegion() == null ? null : l.getRegion() + delim));
        addressArray[4] = ((l.getPhone() == null ? null : l.getPhone()));

        for(int i = 0; i < addressArray.length; i++) {		
            try{			
                if(addressArray[i] != null && !addressArray[i].equals(delim)) {
                    if(!addressArray[i].equals(tmpString))
                    {
                        addresses.addElement(addressArray[i]);
                    }

                    tmpString = addressArray[i];
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        String[] finalAddresses = new String[addresses.size()];
        addresses.copyInto( finalAddresses );

        return finalAddresses;
    }

    // The app has been launched before if its record store already exists
    public static boolean isFirstLaunch() {
        try {
            // Opening without create throws RecordStoreNotFoundException when the store is absent.
            // That exception, and any other record-store error, leaves firstLaunch as it was.
            RecordStore.openRecordStore("moco", false);
            firstLaunch = false;
        }
        catch(RecordStoreFullException e) {
        }
        catch(RecordStoreNotFoundException e) {
        }
        catch(RecordStoreException e) {
        }
        return firstLaunch;
    }	

    public static void createRecordStore() {
        try {
            // Opening with create set makes the store exist, so later isFirstLaunch calls return
            // false.
            RecordStore.openRecordStore("moco", true);
        }
        catch(RecordStoreFullException e) {
        }
        catch(RecordStoreNotFoundException e) {
        }
        catch(RecordStoreException e) {
        }
    }

    /**
     * Returns true once the task is started on a thread of its own, not once the image has
     * loaded. Load failures are only logged by the task.
     */
    public static boolean insertImageAsync(Form form, int index, String url)
    {
        // False only when building the task or starting its thread throws; download errors surface
        // later inside the task.
        boolean imageLoading = false;
        try{
            TimerTask task = new InsertImageTask( form, index, url );
            new Thread(task).start();
            imageLoading = true;
        }
        catch(Exception e)
        {
            imageLoading = false;
        }

        return imageLoading;
    }

    private static Image loadImageFromUrl(String url) throws IOException {

        ContentConnection c = null;
        DataInputStream is = null;
        Image img = null;
        ByteArrayOutputStream baos = null;

        try {
            // The cast needs a connection type that implements ContentConnection. Otherwise a
            // ClassCastException, not an IOException, reaches the caller.
            c = (ContentConnection)(Connector.open(url));
            is = c.openDataInputStream();

            // The break after decoding means this loop body runs exactly once.
            for (;;) {
                // getLength gives -1 when the length is unknown. A length of 2048 allocates 2048
                // bytes and reads exactly that many; a stream that ends sooner throws
                // EOFException.
                int contentLength = (int)c.getLength();
                byte[] data = null;

                if (contentLength != -1) {
                    data = new byte[contentLength];
                    is.readFully(data);
                } 
                else { // Unknown length: read until end of stream
                    int ch;
                    baos = new ByteArrayOutputStream();
                    // Unknown length: bytes are copied one at a time until read returns -1.
                    while ((ch = is.read()) != -1)
                    {
                        baos.write(ch);
                    }
                    data = baos.toByteArray();
                    baos.close();
                }
                // Data that cannot be decoded as an image makes createImage throw
                // IllegalArgumentException, which propagates to the caller.
                img = Image.createImage(data, 0, data.length);
                break;
            }// for(;;)

        } finally {

            // Resources are released in every case, including failed reads. Closing the byte
            // buffer a second time has no effect.
            if (is != null) {
                is.close();
            }

            if (c != null) {
                c.close();
            }

            if (baos != null) {
                baos.close();
            }
        }

        return img;
    }

    /**
     * Package-level entry point used by InsertImageTask.
     */
    static Image loadImage(String iconUrl) throws IOException {
        return loadImageFromUrl(iconUrl); 
    }	
}
