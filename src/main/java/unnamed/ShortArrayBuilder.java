/*
 * Growable short buffer with a separate used length. snapshot copies the used part into a value
 * object.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayAccumulator {
    public short[] buffer;
    public int size;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        // Grows to at least double the current length. For example, with length 8, a request for
        // 10 gives 16 and a request for 20 gives 20.
        if (this.buffer.length < i) {
            int length = this.buffer.length * 2;
            if (i < length) {
                i = length;
            }
            short[] copyOf = Arrays.copyOf(this.buffer, i);
            RuntimeChecks.checkNotNullValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override
    public final Object snapshot() {
        // Copies only the first size elements, so later writes to the buffer do not change the
        // snapshot.
        short[] copyOf = Arrays.copyOf(this.buffer, this.size);
        RuntimeChecks.checkNotNullValue(copyOf, "copyOf(...)");
        return new ShortArrayValue(copyOf);
    }
}
