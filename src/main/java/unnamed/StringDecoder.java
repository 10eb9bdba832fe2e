package unnamed;

/**
 * Stands where the code's hidden strings are read back. It decodes nothing: it hands back its
 * argument as text.
 */
public abstract class StringDecoder {

    public static String decode(long value) {
        return String.valueOf(value);
    }
}
