/*
 * A single-method callback that delivers two strings together, first then second.
 */
package unnamed;

public interface StringPairCallback {
    void onSelected(String first, String second);
}
