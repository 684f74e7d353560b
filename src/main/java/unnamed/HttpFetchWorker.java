package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/** A worker thread for fetching HTTP data. */
final class HttpFetchWorker implements Runnable
{
    /** Fetch queue. */
    private final NetworkManager manager;
    
    /** Processes queue requests, fetches data from HTTP servers. */
    HttpFetchWorker(final NetworkManager queue)
    {
        // The worker only holds NetworkManager; the request queue is read through it under that
        // queue's lock.
        manager = queue;
    }
    
    /** Fetch the work queue. */
    public void run()
    {
        /* Fetch work from the request queue. */
        while (true)
        {
            /* Fetch the next request. */
            ConnectionHandle request = null;
            //Lock the queue while taking the next request
            synchronized (NetworkManager.getQueue(manager))
            {
                // A loop, not an if, so the worker waits again if the queue is still empty on
                // wakeup. Interrupts are ignored and the thread never exits.
                while (NetworkManager.getQueue(manager).size() == 0){
					try {
						//Wait until something is put on the queue
						NetworkManager.getQueue(manager).wait();
					
					}
					catch (final InterruptedException ie) { }
				}

                // Taking and removing the head under one lock keeps requests FIFO, and no two
                // workers can take the same request.
                request = (ConnectionHandle)NetworkManager.getQueue(manager).firstElement();
                NetworkManager.getQueue(manager).removeElementAt(0);
            }

            if (request != null)
            {
                final HttpHandler owner = request.getOwner();
                
                try
                {
                    /* If the connection is already open, process the HTTP response.  Otherwise
                     * resolve the URL for the connection, so we can process redirects. */
                    HttpConnection connection = request.getConnection();
                    String url = null;
                    boolean success = true;
                    // url is only resolved when no connection is attached; it is needed only when
                    // a new connection must be opened.
                    if (connection == null && (url = owner.getUrl()) == null)
                    {
                        /* If the processor did not supply the URL, drop the connection
                         * request. */
                        NetworkManager.failRequest(manager, request, null);
                        // failRequest handles the dropped request; continue skips the release
                        // below.
                        continue;
                    }
                    
                    /* Process the request, following at most five redirects. */
                    int redirect = 5;
                    // Counts down from 5, so the body runs at most five times. If the fifth pass
                    // also redirects, the failing test leaves redirect at -1 and the "Too many
                    // redirects" check fires.
                    while (redirect-- > 0)
                    {
                        /* Open a connection if there isn't one yet. */
                        if ((connection = request.getConnection()) == null)
                        {
                            connection = (HttpConnection)Connector.open(url);
                            request.setConnection(connection);
                        }
                        
                        /* Process the response. */
                        final int rc = connection.getResponseCode();
                        // An unsuccessful response skips process() but the request is still
                        // released below.
                        if (! owner.isSuccess(connection))
                        {
                            success = false;
                            break;
                        }

                        /* If we're not redirecting, quit.  If we don't know the new
                         * location, abort. */
                        if (! NetworkManager.isRedirect(rc)) break;
                        else if ((url = connection.getHeaderField("Location")) == null)
                        {
                            throw new IOException("No Location header");
                        }
                        else if (url.startsWith("/"))
                        {
                            /* Looks like path only.  Construct absolute URL. */
                            final StringBuffer absurl = new StringBuffer();
                            absurl.append("http://");
                            absurl.append(connection.getHost());
                            absurl.append(':');
                            absurl.append(connection.getPort());
                            absurl.append(url);
                            url = absurl.toString();
                        }
                        else if (url.startsWith("ttp:"))
                        {
                            /* The http form is missing the h character. */
                            url = "h" + url;
                        }
                        
                        /* Detach the redirected connection from the request and close it. */
                        request.setConnection(null);
                        // The connection is detached and closed first, so the next pass sees null
                        // and opens the new url.
                        NetworkManager.closeConnection(manager, connection);
                    }
				

                    /* Check for redirect overflow. */
                    if (redirect < 0) throw new IOException("Too many redirects");
                    
                    /* Let the handler process the result. */
                    if (success) owner.process(connection);
                    
                    /* Release the request.  We're done with it. */
                    NetworkManager.finishRequest(manager, request);
                }
                catch (final Throwable t)
                {
                    /* Report the failure for this request. */
                    NetworkManager.failRequest(manager, request, t);
                    // Any Throwable, including ones thrown by process(), goes to failRequest, and
                    // the worker loop keeps running.
                    t.printStackTrace();
                }
            }
        }
    }
}
