/*
 * Static helpers for screens. They provide shared fonts and turn a place's name, address, phone,
 * state and URL into one string or a list of lines. They also check for and create the application
 * record store and load images over a connection. insertImageAsync runs loadImage, which delegates
 * to readImage, on its own thread and inserts the result into a Form, so the caller continues
 * before the image arrives.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class UiUtils {

    /**
     * Starts true and turns false for good once isStoreAvailable opens the store; nothing shown
     * sets it back.
     */
    private static boolean storeAvailable = true;

	public static Font titleFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_LARGE);

	static {
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	}

	public static Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * Joins the non-null fields in the order name, address, phone, state, url, each but url
	 * followed by ", ". An empty field, which leaves just ", ", is skipped. So is a repeat of the
	 * entry just before it, so name "Cafe" and address "Cafe" give "Cafe, " once. Name "A" and
	 * phone "1" alone give "A, 1, ", trailing separator kept.
	 */
	public static String formatAddress(PlaceRecord placeDetails) {
		StringBuffer sb = new StringBuffer();
		String[] details = new String[] {
				placeDetails.name != null ? placeDetails.name + ", " : null,
				placeDetails.address != null ? placeDetails.address + ", "
						: null,
				placeDetails.phone != null ? placeDetails.phone + ", " : null,
				placeDetails.state != null ? placeDetails.state + ", " : null,
				placeDetails.url != null ? placeDetails.url : null };
        String previous = "";
		for (int i = 0; i < details.length; i++) {
            try {
                if (details[i] != null && !details[i].equals(", ")) {
                    if (!details[i].equals(previous))
                        sb.append(details[i]);
                    previous = details[i];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		}

		return sb.toString();
	}

	/**
	 * Applies the same filtering and order as the PlaceRecord overload to a ContentDetail's
	 * fields.
	 */
	public static String formatAddress(ContentDetail contentDetail) {
		StringBuffer sb = new StringBuffer();
		String[] details = new String[] {
				contentDetail.name != null ? contentDetail.name + ", " : null,
				contentDetail.address != null ? contentDetail.address + ", "
						: null,
				contentDetail.phone != null ? contentDetail.phone + ", " : null,
				contentDetail.state != null ? contentDetail.state + ", " : null,
				contentDetail.url != null ? contentDetail.url : null };
        String previous = "";
		for (int i = 0; i < details.length; i++) {
            try {
                if (details[i] != null && !details[i].equals(", ")) {
                    if (!details[i].equals(previous))
                        sb.append(details[i]);
                    previous = details[i];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		}

		return sb.toString();
	}

	/**
	 * Returns the entries formatAddress would join, one per element with their trailing ", " kept.
	 * The array is sized to the kept entries, so it is empty when every field is null or empty.
	 */
	public static String[] addressLines(PlaceRecord placeDetails) {
		String[] lines = new String[] {
				placeDetails.name != null ? placeDetails.name + ", " : null,
				placeDetails.address != null ? placeDetails.address + ", "
						: null,
				placeDetails.phone != null ? placeDetails.phone + ", " : null,
				placeDetails.state != null ? placeDetails.state + ", " : null,
				placeDetails.url != null ? placeDetails.url : null };
        String previous = "";
        Vector resized = new Vector();
        for (int i = 0; i < lines.length; i++) {
            try {
                if (lines[i] != null && !lines[i].equals(", ")) {
                    if (!lines[i].equals(previous))
                        resized.addElement(lines[i]);
                    previous = lines[i];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String[] lines2 = new String[resized.size()];
        resized.copyInto(lines2);
        return lines2;
	}

	/**
	 * ContentDetail counterpart of the method above, with identical filtering.
	 */
	public static String[] addressLines(ContentDetail contentDetail) {
		String[] lines = new String[] {
                contentDetail.name != null ? contentDetail.name + ", " : null,
                contentDetail.address != null ? contentDetail.address + ", "
                        : null,
                contentDetail.phone != null ? contentDetail.phone + ", " : null,
                contentDetail.state != null ? contentDetail.state + ", " : null,
                contentDetail.url != null ? contentDetail.url : null };
        String previous = "";
        Vector resized = new Vector();
        for (int i = 0; i < lines.length; i++) {
            try {
                if (lines[i] != null && !lines[i].equals(", ")) {
                    if (!lines[i].equals(previous))
                        resized.addElement(lines[i]);
                    previous = lines[i];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String[] lines2 = new String[resized.size()];
        resized.copyInto(lines2);
        return lines2;
	}

	/**
	 * Checks whether the "moco" record store still has to be created.
	 * 
	 * @return false once the record store could be opened, otherwise true
	 */
	public static boolean isStoreAvailable() {
        try {
            // Opening without create succeeds only for an existing store; any RMS exception, not
            // found included, leaves the flag unchanged.
            RecordStore.openRecordStore("moco",
                    false);
            storeAvailable = false;
        } catch (RecordStoreFullException e) {
        } catch (RecordStoreNotFoundException e) {
        } catch (RecordStoreException e) {
        }
		return storeAvailable;
	}

    /**
     * Opens the store with create set, making it if absent; RMS failures are ignored, so the
     * caller cannot tell whether the store exists afterwards.
     */
    public static void createStore() {
		try {
            RecordStore.openRecordStore("moco",
                    true);
		} catch (RecordStoreFullException e) {
		} catch (RecordStoreNotFoundException e) {
		} catch (RecordStoreException e) {
		}	
	}

	/**
	 * Returns true once the task is scheduled, before the image loads. Loading or insert failures
	 * inside the task are only printed, never reported back. A new thread runs each call's task.
	 */
	public static boolean insertImageAsync(final Form form, final int index,
			final String path) {
		try {
			// The anonymous Runnable copies the parameters into its own fields in an instance
			// initializer before the thread starts.
			new Thread(new Runnable() {
				public Form targetForm = null;
				public String imagePath = null;
				public int insertIndex = -1;
				{
					this.targetForm = form;
					this.imagePath = path;
					this.insertIndex = index;
				}

				public final void run() {
					try {
                        Image image = loadImage(imagePath);
                        // Form.insert throws for an index outside 0..size, and the catch below
                        // only prints it.
                        ImageItem imageItem = new ImageItem(null, image, ImageItem.LAYOUT_CENTER, "PLAIN");
                        this.targetForm.insert(insertIndex, imageItem);
					} catch (Exception e) {
                        e.printStackTrace();
                    }
				}
			}).start();
        } catch (Exception e) {
			return false;
		}
		return true;
	}
        
    /**
     * Reads the whole resource through a ContentConnection and decodes it. A known length gets an
     * exact buffer filled by readFully; a length of -1 means unknown, and the loop reads byte by
     * byte into a growing buffer until end of stream. I/O errors propagate after the finally block
     * closes what was opened.
     */
    private static Image readImage(String imagePath) throws IOException {
		byte[] imageBytes = null;
        int length = 0;
        // The cast throws ClassCastException when the URL's connection is not a ContentConnection.
        ContentConnection connection = (ContentConnection) Connector.open(imagePath);
		DataInputStream inputStream = connection.openDataInputStream();
		ByteArrayOutputStream byteStream = null;
		Image image = null;
		try {
            if ((length = (int) connection.getLength()) != -1) {
                imageBytes = new byte[length];
				inputStream.readFully(imageBytes);
			} else {
                int ch;
                byteStream = new ByteArrayOutputStream();
                while ((ch = inputStream.read()) != -1) {
                    byteStream.write(ch);
                }
                imageBytes = byteStream.toByteArray();
				byteStream.close();
			}
            // Image.createImage throws IllegalArgumentException for bytes that do not decode as an
            // image.
            image = Image.createImage(imageBytes, 0, imageBytes.length);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			if (connection != null) {
                connection.close();
            }
			if (byteStream != null) {
                byteStream.close();
            }
		}
        return image != null ? image : null;
	}

	/**
	 * Delegates to readImage, so imagePath must be a Connector URL rather than a JAR resource
	 * path.
	 */
	public static Image loadImage(String imagePath) throws IOException {
        return readImage(imagePath);
	}
	
}
