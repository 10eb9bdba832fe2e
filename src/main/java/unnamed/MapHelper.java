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
}
