/*
 * Immutable holder for two strings, both set once in the constructor.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.second = str2;
        this.first = str;
    }
}
