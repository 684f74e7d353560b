package unnamed;

/**
 * SearchResultsForm implements this interface and receives failures through ErrorListener.onError.
 */
public interface ResultsListener extends ErrorListener {

    /**
     * Called when the search has results to render.
     * @param allResults An array of results
     */
    void onResults(SearchContext[] allResults);
}
