/*
 * Discards everything written and only adds the byte count to the public byteCount, which starts
 * at zero.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long byteCount;

    @Override
    public final void write(final int b) {
        ++this.byteCount;
    }

    @Override
    public final void write(final byte[] array) {
        // A null array throws NullPointerException when its length is read.
        this.byteCount += array.length;
    }

    @Override
    public final void write(final byte[] array, final int offset, final int length) {
        // The sum check also rejects int overflow of offset + length
        if (offset >= 0 && offset <= array.length && length >= 0 && offset + length <= array.length && offset + length >= 0) {
            // Only the requested slice counts: offset 2 and length 3 on a 10-byte array adds 3.
            this.byteCount += length;
            return;
        }
        throw new IndexOutOfBoundsException();
    }
}
