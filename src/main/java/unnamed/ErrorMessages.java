package unnamed;

/**
 * This class contains the messages for the status codes reported by the
 * application. A status code is zero or negative and indexes the messages by
 * its absolute value.
 */
public final class ErrorMessages {

	private static String[] messages = { "Success", "Network Error", "Data Failure" };

	public static void reportResult(int status, ErrorListener listener) {
		// The status must be 0, -1 or -2; any other value indexes outside the table and throws.
		listener.onError(status, messages[-status]);
	}
}
