package unnamed;

/**
 * Callback that receives two strings in a single call.
 */
public interface StringPairCallback {
    void accept(String first, String second);
}
