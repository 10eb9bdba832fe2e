/*
 * A growable long buffer. build copies the filled part, up to position, into a
 * ULongArrayCollection.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends CharSink {
    public long[] buffer;
    public int position;

    @Override
    public final Object build() {
        long[] copy = Arrays.copyOf(this.buffer, this.position);
        return new ULongArrayCollection(copy);
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] jArr = this.buffer;
        // The buffer grows to the larger of double its length and the requested size. Length 4
        // needing 5 becomes 8, and needing 20 becomes 20. buffer must be set before this is
        // called.
        if (jArr.length < i) {
            int length = jArr.length * 2;
            long[] copyOf = Arrays.copyOf(jArr, i < length ? length : i);
            this.buffer = copyOf;
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}
