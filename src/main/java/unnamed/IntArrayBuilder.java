/*
 * Growable int buffer: position counts the values stored, ensureCapacity enlarges store, and build
 * copies the first position values into an IntArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends CharSink {
    public int position;
    public int[] store;

    @Override
    public final int size() {
        return this.position;
    }

    // Grows the store to at least twice its current length.
    @Override
    public final void ensureCapacity(int i) {
        int[] current = this.store;
        if (current.length < i) {
            int doubled = current.length * 2;
            // The new length is the larger of i and double the old length: length 4 asked for 5
            // becomes 8, and asked for 20 becomes 20.
            int[] copyOf = Arrays.copyOf(current, i < doubled ? doubled : i);
            this.store = copyOf;
        }
    }

    @Override
    public final Object build() {
        // The built value gets a trimmed copy, so later writes to store do not change it.
        int[] copyOf = Arrays.copyOf(this.store, this.position);
        return new IntArrayValue(copyOf);
    }
}
