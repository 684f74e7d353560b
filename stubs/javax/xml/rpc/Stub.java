/*
 * Stand-in for the JSR-172 (J2ME Web Services) interface javax.xml.rpc.Stub, the subset that the
 * generated stubs implement.
 */
package javax.xml.rpc;

public interface Stub {
    String ENDPOINT_ADDRESS_PROPERTY = "javax.xml.rpc.service.endpoint.address";

    void _setProperty(String name, Object value);

    Object _getProperty(String name);
}
