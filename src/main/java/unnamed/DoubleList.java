/*
 * Growable array of doubles behind CharSink. count tracks how many slots are used, and values may
 * hold spare capacity beyond it.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends CharSink {

    public double[] values;
    public int count;

    @Override
    public final Object toArray() {
        // Copies only the first count elements, so spare capacity is not returned.
        double[] copy = Arrays.copyOf(this.values, this.count);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

    @Override
    public final void ensureCapacity(int newSize) {
        double[] old = this.values;
        // Growth at least doubles the array: with length 4, newSize 5 grows it to 8, while newSize
        // 10 grows it straight to 10.
        if (old.length < newSize) {
            int doubled = old.length * 2;
            double[] grown = Arrays.copyOf(old, Math.max(newSize, doubled));
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            this.values = grown;
        }
    }

    @Override
    public final int getCount() {
        return this.count;
    }
}
