/*
 * Shows a waiting message with a Cancel command while a ServiceTask fetches matching locations for
 * a category, then hands a non-empty result to the LocationListScreen through search followed by
 * updateResults. An empty result or an error only appends a failure message, leaving the user to
 * cancel back to returnScreen.
 */
package unnamed;

import applogic.GlobalController;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class WaitingForm extends Form implements ShowingsListener, CommandListener {

    public WaitingForm(LocationListScreen listener, int searchType, String category, String location, int startIndex, int requestedResults, Displayable returnScreen) {
        super("Waiting");
        this.category = category;
        this.startIndex = startIndex;
        // maxResults is always 11; requestedResults is not stored.
        this.maxResults = 11;
        this.returnScreen = returnScreen;
        this.searchType = searchType;
        this.listener = listener;
        this.location = location;
        append(new StringItem(null, "Waiting for matching locations..."));              
        addCommand(new Command("Cancel", Command.CANCEL, 1));
        setCommandListener(this);
        // The fetch starts last, after the text, command and listener are in place, with this form
        // receiving the callbacks.
        request = ServiceTask.startLocationFetch(new SearchParams(searchType, startIndex, maxResults, category), this);
    }

    public final void onShowingsLoaded(ShowingInfo[] results) {
        if (results != null && results.length > 0) {
            listener.search(returnScreen, category, location, results, searchType);
            listener.updateResults(results);
        } else {
            // The form stays up; the only way out is Cancel.
            append(new StringItem(null, "Failed to get any matching locations"));
        }
    }

    public final void onError(int statusCode, String statusText) {
        append(new StringItem(null,"Failed to get any matching locations"));
        
    }

    public final void commandAction(Command c, Displayable d) {

        if (c.getLabel().equals("Cancel")) {
            try {
                // Stops the fetch, then returns to the screen given at construction.
                request.stop();                
                GlobalController.getInstance().showScreen(returnScreen);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
    private LocationListScreen listener;
    private String category;
    private String location;
    private int startIndex;
    private int maxResults;
    private ServiceTask request = null;
    private Displayable returnScreen;
    private int searchType;
}
