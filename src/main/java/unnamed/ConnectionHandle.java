package unnamed;

import javax.microedition.io.HttpConnection;

final class ConnectionHandle {

  private HttpHandler owner; 
  private Object lock; 
  private HttpConnection htpc;
  /**
   * Holds a connection together with its owner and lock.
   * 
   * @param owner the owning handler
   * @param lock the lock object, created when null
   * @param htpc the connection
   */
  ConnectionHandle(HttpHandler owner, Object lock,
                          HttpConnection htpc) {
    this.owner     = owner;
    this.lock      = lock;
    this.htpc      = htpc; 

    //make sure we always have a lock instance
    if (this.lock == null) {
      this.lock = new Object();
    }
  }

  //===========
  // Accessors 
  //===========

  final HttpHandler getOwner() {
    return owner;
  }

  final HttpConnection getConnection() {
    return htpc;
  }

  final void setConnection(HttpConnection htpc) {
    this.htpc= htpc;
  }


}
