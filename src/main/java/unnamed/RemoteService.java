package unnamed;

import java.rmi.Remote;

/**
 * Simple remote service interface.
 *
 */
public interface RemoteService extends Remote
{
}
