package unnamed;

import java.io.IOException;

import javax.microedition.io.HttpConnection;

/**
 * Base type for loaders; subclasses do the loading and describe themselves.
 */
public abstract class ResponseHandler {
	public abstract void load() throws IOException;
	
	public abstract String describe();
	
	/**
	* Test if the handler is available; always true.
	*/
	public final boolean isAvailable() throws IOException {
		return true;
	}

	/**
	* Default response handling for HTTP: accepts 200 and any code
	* that HttpStatus reports as successful.
	* @throws IOException on failure to access the response code.
	*/
	public final boolean checkResponse(HttpConnection connection)
			throws IOException {
		// This may open the connection and read headers, so it can throw IOException.
		int responseCode = connection.getResponseCode();
		// HTTP 200 passes even if HttpStatus.isSuccessful would reject it.
		return responseCode == HttpConnection.HTTP_OK || 
		    NetworkManager.isRedirect(responseCode);
	}
}
