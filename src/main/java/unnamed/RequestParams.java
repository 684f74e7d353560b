package unnamed;

final class RequestParams {

    int offset = 1;
    String name;
    String query;
    ShowingInfo[] results;
    int searchType;

    /**
     * The owner argument is not kept. The fields are package-visible with no accessors, and
     * offset starts at 1.
     */
    RequestParams(LocationListScreen owner) {
    }
}
