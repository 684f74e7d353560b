/*
 * Carries the settings of one location fetch: a search type, first result index, result limit and
 * keyword, fixed at construction and read through getters.
 */
package unnamed;

public final class SearchParams {

    private int type;
    private int startIndex;
    private int limit;
    private String keyword;

    public SearchParams(int type, int startIndex, int limit, String keyword) {
        this.type = type;
        this.startIndex = startIndex;
        this.limit = limit;
        this.keyword = keyword;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final int getType() {
        return type;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final int getLimit() {
        return limit;
    }
}
