package unnamed;

/**
 * Stands where the code's hidden strings are read back. It decodes nothing: each call hands back
 * its argument.
 */
public abstract class MapHelper {

    public static String key(String value) {
        return value;
    }

    public static String lookup(String value) { return key(value); }
    public static String getValue(String value) { return key(value); }
    public static String decode(String value) { return key(value); }

    /** The request headers of the family SDK's calls, as given. */
    public static <K, V> java.util.Map<K, V> prepare(java.util.Map<K, V> headers) {
        return headers;
    }

    public static <K, V> java.util.Map<K, V> prepareHeaders(java.util.Map<K, V> headers) { return prepare(headers); }
}
