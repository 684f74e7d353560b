package unnamed;

final class RequestParams {

    int version = 1;
    String name;
    String query;
    ShowingInfo[] results;
    int status;

    /**
     * The owner argument is not kept. The fields are package-visible with no accessors, and
     * version starts at 1.
     */
    RequestParams(LocationListScreen owner) {
    }
}
