/*
 * Keeps one ShowingInfo array, null until setResults stores one.
 */
package unnamed;

public final class ResultsHolder {

    public final void setResults(ShowingInfo[] results) {
        this.results = results;
    }

    public final ShowingInfo[] getResults() {
        return results;
    }
    private ShowingInfo[] results;
}
