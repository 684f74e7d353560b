/*
 * Wraps a Business in a new BusinessSummary and keeps it with a title and URL; the summary and URL
 * have getters, the title has none.
 */
package unnamed;

public final class ParsedResponse {

    public ParsedResponse(Business response, String title, String url) {
        this.parser = new BusinessSummary(response);
        this.title = title;
        this.url = url;
    }

    public final BusinessSummary getParser() {
        return parser;
    }

    public final String getUrl() {
        return url;
    }
    private BusinessSummary parser;
    private String title;
    private String url;
}
