/*
 * Receives one AppRequest and its caller-side index; errors come through ErrorListener.
 */
package unnamed;

public interface ResultCallback extends ErrorListener 
{    
    void onResult(AppRequest content, int localId);
}
