/*
 * Stand-in for the JSR-179 (Location API) landmark store of the phone. getInstance(null) gives
 * the phone's default store, kept in the MIDP record store "landmarks" so that saved places
 * survive a restart. Only the members that NearMe calls.
 */
package javax.microedition.location;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class LandmarkStore {
    private final RecordStore records;

    private LandmarkStore(RecordStore records) {
        this.records = records;
    }

    public static LandmarkStore getInstance(String storeName) {
        // Any named store gives null here, as if it did not exist; in JSR-179, null means only
        // that no store of that name exists.
        if (storeName != null) {
            return null;
        }
        try {
            return new LandmarkStore(RecordStore.openRecordStore("landmarks", true));
        } catch (RecordStoreException e) {
            throw new SecurityException("landmark store unavailable: " + e);
        }
    }

    /**
     * category is ignored in this stub; JSR-179 adds the landmark to that category, with null
     * meaning none.
     */
    public synchronized void addLandmark(Landmark landmark, String category) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(landmark.getName());
        out.writeUTF(landmark.getDescription() == null ? "" : landmark.getDescription());
        out.writeDouble(landmark.getQualifiedCoordinates().getLatitude());
        out.writeDouble(landmark.getQualifiedCoordinates().getLongitude());
        byte[] data = bytes.toByteArray();
        try {
            landmark.recordId = records.addRecord(data, 0, data.length);
        } catch (RecordStoreException e) {
            throw new IOException(e.toString());
        }
    }

    public synchronized void deleteLandmark(Landmark landmark) throws IOException, LandmarkException {
        if (landmark.recordId < 0) {
            throw new LandmarkException("landmark is not in this store");
        }
        try {
            records.deleteRecord(landmark.recordId);
        } catch (RecordStoreException e) {
            throw new IOException(e.toString());
        }
    }

    public Enumeration getLandmarks() throws IOException {
        return getLandmarks(null, null);
    }

    /** The landmarks with that name (all when name is null), in the order they were added. */
    public synchronized Enumeration getLandmarks(String category, String name) throws IOException {
        // category is ignored here, so only the name filters; JSR-179 filters by category as well.
        Vector found = new Vector();
        try {
            for (int id = 1; id < records.getNextRecordID(); id++) {
                byte[] data;
                try {
                    data = records.getRecord(id);
                } catch (InvalidRecordIDException deleted) {
                    continue;
                }
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                Landmark landmark = new Landmark(in.readUTF(), in.readUTF(),
                        new QualifiedCoordinates(in.readDouble(), in.readDouble(), 0f, 1f, 1f), null);
                landmark.recordId = id;
                if (name == null || name.equals(landmark.getName())) {
                    found.addElement(landmark);
                }
            }
        } catch (RecordStoreException e) {
            throw new IOException(e.toString());
        }
        return found.elements();
    }
}
