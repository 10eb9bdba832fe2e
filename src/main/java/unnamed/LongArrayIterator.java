/*
 * Walks a long array from index 0 to its end as a Kotlin LongIterator.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.LongIterator;

public final class LongArrayIterator extends LongIterator {
    public final long[] array;
    public int index;

    public LongArrayIterator(long[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final long nextLong() {
        try {
            long[] a = this.array;
            int i = this.index;
            this.index = i + 1;
            return a[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at array.length and hasNext keeps returning
            // false: for two elements, a third call moves index 2 to 3, fails, and resets it to 2.
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
