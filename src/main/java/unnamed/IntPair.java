/*
 * Immutable pair of ints, equal only when both parts match. Its hash is the XOR of the parts, so
 * (3, 5) and (5, 3) both hash to 6 while being unequal, and any pair of equal parts, such as (4,
 * 4), hashes to 0.
 */
package unnamed;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) return false;
        IntPair other = (IntPair) o;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        return first ^ second;
    }

    @Override
    public final String toString() {
        return MiscHelpers.appendIntChar(new StringBuilder().append(first).append("("), second, ')');
    }
}
