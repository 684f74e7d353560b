/*
 * Pairs a key string with a value string, both set only by the constructor and read through
 * getters.
 */
package unnamed;

public final class KeyValuePair {

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final String getKey() {
        return key;
    }
    private String key;
    private String value;
}
