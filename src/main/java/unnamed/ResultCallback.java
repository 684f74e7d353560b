package unnamed;

public interface ResultCallback extends Callback 
{    
    /**
     * localId is the index of the CinemaRequest this result answers.
     */
    void onResult(AppRequest content, int localId);
}
