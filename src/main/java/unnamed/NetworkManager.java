/*
 * Keeps one shared request queue served by a pool of HttpFetchWorker threads. The first enqueue
 * creates threadCount workers (at least one) and starts each on its own thread. Every enqueue
 * wraps the handler in a ConnectionHandle, appends it and wakes threads waiting on the queue's
 * monitor. Package-level static helpers give the workers the queue and the connection cleanup for
 * finished or failed requests.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.HttpConnection;

public final class NetworkManager {

    /**
     * Values below 1 are raised to 1 when the workers are created.
     */
    private static int threadCount = 2;
    private Vector queue = new Vector();
    private HttpFetchWorker[] workers;

    private static NetworkManager instance;

    private NetworkManager() {
    }

    

    /**
     * Closes the handle's connection and clears it, so a later call finds null and closes nothing.
     */
    private void closeRequest(final ConnectionHandle handle) {
        if (handle != null) {
            HttpConnection conn = handle.getConnection();
            closeConnection(conn);
            handle.setConnection(null);
        }
    }

    /**
     * An IOException from close is ignored, so cleanup never throws.
     */
    private static void closeConnection(final HttpConnection conn) {
        if (conn != null) {
            try {
                conn.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }

        return instance;
    }

    /**
     * True for 302, 301, 303 and 307 responses.
     */
    public static boolean isRedirect(final int status) {
        switch (status) {
            case HttpConnection.HTTP_MOVED_TEMP:
            case HttpConnection.HTTP_MOVED_PERM:
            case HttpConnection.HTTP_SEE_OTHER:
            case HttpConnection.HTTP_TEMP_REDIRECT:
                return true;
            default:
                return false;
        }
    }

    public final void enqueue(final HttpHandler handler) {
        synchronized (queue) {
            // Workers are created under the queue lock, so concurrent first calls start only one
            // pool.
            if (workers == null) {
                int len = threadCount;
                if (len < 1) {
                    len = 1;
                }

                workers = new HttpFetchWorker[len];

                for (int i = 0; i < len; i++) {
                    workers[i] = new HttpFetchWorker(NetworkManager.this);
                    new Thread(workers[i]).start();
                }
            }

            final ConnectionHandle handle = new ConnectionHandle(handler, null, null);

            queue.addElement(handle);
            queue.notifyAll();
        }
    }

    // a failed request only has its connection released; the error itself is not used
    static void failRequest(final NetworkManager manager, final ConnectionHandle handle, final Throwable error) {
        manager.closeRequest(handle);
    }

    static void closeConnection(final NetworkManager manager, final HttpConnection conn) {
        closeConnection(conn);
    }

    static void finishRequest(final NetworkManager manager, final ConnectionHandle handle) {
        manager.closeRequest(handle);
    }

    /**
     * Returns the live Vector; readers should lock it as enqueue does.
     */
    static Vector getQueue(final NetworkManager manager) {
        return manager.queue;
    }
}
