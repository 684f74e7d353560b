/*
 * Marker interface extending java.rmi.Remote, declaring no methods itself.
 */
package unnamed;

import java.rmi.Remote;

public interface BrokerPort extends Remote {
}
