package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Tile cache kept in the "mapcache" record store. Each record holds a UTF identifier, a long save
 * time in milliseconds, an int length, then that many image bytes. saveRecord writes this layout
 * and loadImage and purgeExpired read it, so all three must change together.
 */
public class MapCache {
    
    private static MapCache instance;
    
    /**
     * Building the instance is what purges stale tiles; the static save and load methods never
     * purge on their own.
     */
    public MapCache() {
        // Remove any expired tiles
        purgeExpired("mapcache");
    }
    
    /**
     * Creates the single instance on the first call, which also runs the purge once.
     */
    public static MapCache getInstance() {
        if(instance == null) {
            
            // Create cache instance
            instance = new MapCache();
            
        }
        
        return instance;
    }
    
    /**
     * Deletes every record saved more than 8640000 ms (2.4 hours) ago. All failures are swallowed,
     * so a record that cannot be parsed ends the purge and leaves the records after it untouched.
     */
    private static void purgeExpired(String storeName) {
        try {
            // Open record store
            RecordStore recordStore = RecordStore.openRecordStore(storeName, true);
            
            RecordEnumeration recordEnumeration = recordStore.enumerateRecords(null, null, true);
            
            // The count is taken once, before any record is deleted.
            int count = recordEnumeration.numRecords();
            
            for(int i=0; i<count; i++) {
                int recordId = recordEnumeration.nextRecordId();
                
                byte[] recordBytes = recordStore.getRecord(recordId);
                
                // Parse id and time
                ByteArrayInputStream inputStream = new ByteArrayInputStream(recordBytes);
                DataInputStream dataStream = new DataInputStream(inputStream);
                
                // Identifier - not used here
                dataStream.readUTF();
                
                // The identifier was read only to reach the timestamp behind it.
                long time = dataStream.readLong();
                
                // Remove records older than 8640000 ms
                if((time + 8640000L) < System.currentTimeMillis()) {
                    // Example: a tile saved at 1000000 is kept until the clock passes 9640000.
                    recordStore.deleteRecord(recordId);
                }
            }
        } catch (RecordStoreException rse) {
            // Ignore all record store exceptions
        } catch (IOException ioex) {
            // Ignore all io exceptions
        }
    }
    
    /**
     * Saves a map tile
     * 
     * @param id - identifier of the tile
     * @param imageBytes - bytes of the tile image
     */
    public static void saveRecord(String id, byte[] imageBytes) {
        // Open record store
        RecordStore recordStore = null;
        
        // Setup output streams
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteOutputStream);
        
        // Get timestamp
        long timestamp = System.currentTimeMillis();
        
        try {
            recordStore = RecordStore.openRecordStore("mapcache", true);
        } catch (RecordStoreFullException ex) {
            
        } catch (RecordStoreNotFoundException ex) {
            
        } catch (RecordStoreException ex) {
            
        }
        // A store that cannot be opened, for example a full one, leaves the tile unsaved.
        if (recordStore == null) return;
        
        try {
            // Write identifier, time and length
            dataOutputStream.writeUTF(id);
            // This is the save time that purgeExpired ages records by.
            dataOutputStream.writeLong(timestamp);
            // The length prefix lets the reader size its buffer before copying the image bytes.
            dataOutputStream.writeInt(imageBytes.length);
        } catch (IOException iOException) {
            
        }
        
        // Write image to output stream
        for(int i=0; i<imageBytes.length; i++) {
            try {
                dataOutputStream.writeByte(imageBytes[i]);
            } catch (IOException iOException) {
                
            }
        }
        
        // Convert entire output stream to byte array
        byte[] tmpBuffer = byteOutputStream.toByteArray();
        
        // Add the new record to the record store
        try {
            // A new record is always added, even when a tile with the same id is already stored,
            // so one id can have several records.
            recordStore.addRecord(tmpBuffer, 0, tmpBuffer.length);
        } catch (RecordStoreNotOpenException ex) {
        } catch (RecordStoreFullException ex) {
        } catch (RecordStoreException ex) {
        } finally {
            try {
                // The store is closed whether or not the add succeeded.
                recordStore.closeRecordStore();
            } catch (RecordStoreNotOpenException ex) {
            } catch (RecordStoreException ex) {
            }
        }
    }
    
    /**
     * Loads a map tile and returns a new image instance
     * 
     * 'null' is returned if no valid match was found 
     * 
     * @param id - Identifier of the tile
     * @return New image instance of the tile, 'null' if the tile wasn't found
     */
    public static Image loadImage(String id) {
        // Read tiles here
        RecordStore recordStore = null;
        
        Image tileImage = null;
        
        try {            
            // Open record store
            recordStore = RecordStore.openRecordStore("mapcache", true);
            // Every record is scanned, because tiles are found by their stored identifier, not by
            // record id.
            RecordEnumeration recordEnumeration = recordStore.enumerateRecords(null, null, true);
            
            int count = recordEnumeration.numRecords();
            
            for(int i=0; i<count; i++) {
                // nextRecordId throws InvalidRecordIDException when the enumeration runs out, and
                // the first catch treats that as the end of the scan.
                byte[] recordBytes = recordStore.getRecord(recordEnumeration.nextRecordId());
                
                // Parse id and time
                ByteArrayInputStream inputStream = new ByteArrayInputStream(recordBytes);
                DataInputStream dataStream = new DataInputStream(inputStream);
                
                // Identifier
                String cacheId = dataStream.readUTF();
                
                // Only a matching record is decoded. A corrupt image makes createImage throw,
                // which is caught below and leaves the result null.
                if(cacheId.equals(id)) {
                    // Skip time
                    dataStream.readLong();                    
                    
                    // Parse image
                    byte[] imageBytes = new byte[dataStream.readInt()];
                    
                    for(i=0; i<imageBytes.length; i++) {
                        imageBytes[i] = dataStream.readByte();
                    }
                    
                    // Create image instance
                    tileImage = Image.createImage(new ByteArrayInputStream(imageBytes));
                    
                    dataStream.close();
                    inputStream.close();
                }
            }
        } catch(InvalidRecordIDException ridex) {               
            // No valid tiles in the record store
        } catch (Exception ex) {
            // Ignore, return what was found
        } finally {
            // The store is closed on every path, including a scan ended by an exception.
            try {
                if (recordStore != null) {
                    recordStore.closeRecordStore();
                }
            } catch (Exception err) {
                // Swallow up the exception as we can't handle it.
            }
        }
        
        return tileImage;
    }
}
