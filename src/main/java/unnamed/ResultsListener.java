package unnamed;

/**
 * SearchResultsForm implements this interface and receives failures through Callback.onError.
 */
public interface ResultsListener extends Callback {

    /**
     * Called when the search has results to render.
     * @param allResults An array of results
     */
    void onResults(SearchContext[] allResults);
}
