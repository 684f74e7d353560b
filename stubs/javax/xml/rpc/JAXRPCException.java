/*
 * Stand-in for the JSR-172 (J2ME Web Services) exception javax.xml.rpc.JAXRPCException.
 */
package javax.xml.rpc;

public class JAXRPCException extends RuntimeException {
    private final Throwable cause;

    public JAXRPCException(String message) {
        this(message, null);
    }

    public JAXRPCException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public Throwable getLinkedCause() {
        return cause;
    }
}
