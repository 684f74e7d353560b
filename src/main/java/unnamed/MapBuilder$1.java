package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.Image;

public final class MapBuilder$1 extends ResponseHandler {

	public String url = null;

	private MapBuilder$1(String url) {
		this.url = url;
	}

	public final String describe() {
		return url;
	}

	/**
	 * A known length is read in one call, while -1 means the length is unknown and the stream is
	 * read byte by byte until it ends.
	 */
	public final void load() throws IOException {
		ContentConnection con = (ContentConnection) Connector.open(url);

		DataInputStream strm = con.openDataInputStream();

		ByteArrayOutputStream bos = null;

		Image img = null;

		int length;

		byte[] raw = null;

		try {
			length = (int) con.getLength();

			if (length != -1) {
				raw = new byte[length];

				strm.readFully(raw);
			} else {
				// Length unknown: read until end of stream
				bos = new ByteArrayOutputStream();

				int ch;

				while ((ch = strm.read()) != -1) {
					bos.write(ch);
				}

				raw = bos.toByteArray();

				bos.close();
			}

			img = Image.createImage(raw, 0, raw.length);
		} finally {
			if (strm != null) {
				strm.close();
			}

			if (con != null) {
				con.close();
			}

			if (bos != null) {
				bos.close();
			}
		}

		try {
			// The image goes to whatever map item is current when loading finishes, and its raw
			// bytes are cached under the URL.
			MapBuilder.mapItem.setImage(img);

			MapCache.getInstance().saveRecord(url, raw);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The second argument is ignored; it only separates this public constructor from the private
	 * one.
	 */
	public MapBuilder$1(String arg0, MapBuilder$2 arg1) {
		this(arg0);
	}
}
