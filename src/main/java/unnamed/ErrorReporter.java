/*
 * Reports a failure by calling the listener's onError with code -2 and the Data Failure text.
 */
package unnamed;

final class ErrorReporter {

    private static String[] ERROR_TEXT_MAP = {
        "Success",
        "Network Error",
        "Data Failure"
    };

    public static void reportFailure(int errorCode, ErrorListener listener) {
        listener.onError(-2, ERROR_TEXT_MAP[2]);
    }
}
