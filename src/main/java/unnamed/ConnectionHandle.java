package unnamed;

import javax.microedition.io.HttpConnection;

final class ConnectionHandle {

  private HttpHandler owner; 
  private Object lock; 
  private HttpConnection connection;
  /**
   * Holds a connection together with its owner and lock.
   * 
   * @param owner the owning handler
   * @param lock the lock object, created when null
   * @param connection the connection
   */
  ConnectionHandle(HttpHandler owner, Object lock,
                          HttpConnection connection) {
    this.owner     = owner;
    this.lock      = lock;
    this.connection      = connection; 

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
    return connection;
  }

  final void setConnection(HttpConnection connection) {
    this.connection= connection;
  }


}
