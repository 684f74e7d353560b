package unnamed;

/**
 * Interface defining the operation an object has to implement in order to be
 * notified when an error occurs.
 */
public interface ErrorListener
{    
    /**
     * Called when an error occurrs.
     * 
     * @param errorID the error ID.
     * @param cause the cause.
     */
    public void onError(int errorID, String cause);
}
