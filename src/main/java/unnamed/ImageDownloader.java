/*
 * Turns an HTTP response body into an image: a known length is read in chunks, an unknown one byte
 * by byte. The image is decoded and handed to MapController.view, then the raw bytes are cached in
 * MapCache under the URL. Read and decode failures escape unchecked through sneakyThrow, while
 * delivery and caching failures are only printed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

public final class ImageDownloader extends HttpHandler
{
  private String url = null;

  ImageDownloader(String url)
  {
    this.url = url;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void process(HttpConnection connection) {
    DataInputStream input = null;
    ByteArrayOutputStream output = null;
    try {
      input = connection.openDataInputStream();
      byte[] bytearray;
      Image image;
      try
      {
        int length = (int)connection.getLength();
        // getLength is -1 when the response has no Content-Length. The stream is then read to its
        // end one byte at a time, with length reused to hold each byte.
        if (length != -1)
        {
          bytearray = readBytes(input, length);
        }
        else
        {
          output = new ByteArrayOutputStream();
          while ((length = input.read()) != -1)
          {
            output.write(length);
          }
          bytearray = output.toByteArray();
          output.close();
        }
        image = Image.createImage(bytearray, 0, bytearray.length);
      } finally {
        // The connection is the worker's, which releases it with the request.
        if (input != null) {
          input.close();
        }
        if (output != null) {
          output.close();
        }
      }
      // The image is delivered before the bytes are cached, so if onImageLoaded throws, no record
      // is saved.
      try {
        MapController.view.onImageLoaded(image);
        MapCache.getInstance().saveRecord(this.url, bytearray);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  /**
   * Same exact-length chunked read as in DetailsForm: EOFException if the stream ends first.
   */
  private static byte[] readBytes(DataInputStream in, int length) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int remaining = length;
    while (remaining > 0)
    {
      int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
      if (n == -1) {
        throw new EOFException();
      }
      out.write(buffer, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is unchecked and erased, so the original Throwable is thrown unchanged. The return
    // type only lets callers write throw sneakyThrow(t), so the compiler sees the path end.
    throw (T) thrown;
  }

}
