/*
 * Runs a showtimes search through ServiceTask against the local server and checks the error code
 * and message that reach an Answer listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import applogic.Phone;

/** The broker requests that the screens rest on, against the local server. */
public class ServiceTaskTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Phone.startServer();
    }

    /** Collects what one task reports. */
    static final class Answer implements HandlerListener {
        /**
         * The fields are set inside synchronized methods, and notifyAll lets await wake before its
         * 100 ms poll ends.
         */
        Object result;
        int code;
        String message;

        public synchronized void onHandle(Film film) {
            result = film;
            notifyAll();
        }

        public synchronized void onError(int code, String message) {
            this.code = code;
            this.message = message;
            notifyAll();
        }

        synchronized Answer await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            // The wait stops when either a result or a message arrives, or after 10 seconds. It
            // returns in all three cases, so a timeout shows up as code 0 in the assertion, not as
            // an exception.
            while (result == null && message == null && System.currentTimeMillis() < end) {
                wait(100);
            }
            return this;
        }
    }

    @Test
    public void filmShownByNoCinemaNearbyIsTheNoCinemaError() throws Exception {
        Answer answer = new Answer();
        ServiceTask.startShowtimesSearch(new Venue(51.5101, -0.1301, 1, 5, "Paper Kites", "2004"), answer);
        assertEquals(-2, answer.await().code);
        assertTrue(answer.message, answer.message.startsWith("No cinema showing 'Paper Kites'"));
    }
}
