/*
 * A growable short array: buffer holds the elements, size counts how many are filled, and build
 * returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder2 extends CharSink {
    public short[] buffer;
    public int size;

    @Override // unnamed.CharSink
    public final Object build() {
        short[] copyOf = Arrays.copyOf(this.buffer, this.size);
        NullChecks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override // unnamed.CharSink
    public final void ensureCapacity(int minCapacity) {
        short[] sArr = this.buffer;
        if (sArr.length < minCapacity) {
            // Grows to the larger of the request and double the current length: from 8, a need of
            // 10 gives 16 and a need of 20 gives 20. A buffer that is already large enough is left
            // alone.
            int length = sArr.length * 2;
            if (minCapacity < length) {
                minCapacity = length;
            }
            short[] copyOf = Arrays.copyOf(sArr, minCapacity);
            NullChecks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override // unnamed.CharSink
    public final int size() {
        return this.size;
    }
}
