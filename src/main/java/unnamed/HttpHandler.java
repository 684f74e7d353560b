package unnamed;

import java.io.IOException;

import javax.microedition.io.HttpConnection;

public abstract class HttpHandler {
    
    public abstract String getUrl();

    /**
     * Treats HTTP 200 and any code NetworkManager.isRedirect accepts as success; every other code
     * fails.
     */
    public boolean isSuccess(HttpConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        
        return responseCode == HttpConnection.HTTP_OK || NetworkManager.isRedirect(responseCode);
    }
    
    /**
     * Reads the body of the response that the worker fetched, after any redirects.
     */
    public abstract void process(HttpConnection connection);
}
