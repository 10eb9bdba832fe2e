/*
 * Wraps an input stream and counts the bytes read through it. When the wrapped stream reports its
 * end before expectedLength bytes were counted, the read throws IOException.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    /**
     * Only successful reads add to this. It is an int, so counts past Integer.MAX_VALUE wrap.
     */
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Returns the larger of the bytes still expected and what the wrapped stream reports.
        // Expected 100, read 40 and wrapped 10 gives 60.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    // A negative count marks the end of the stream; ending before the expected length is an error.
    public final void onBytesRead(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
        } else if (this.expectedLength - this.bytesRead > 0) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }
    }

    @Override
    public final synchronized int read() throws IOException {
        int read = super.read();
        // A byte read counts as 1; end of stream is passed on as -1.
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Delegates so that counting happens only once, in the three-argument read.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        int read = super.read(buffer, offset, count);
        onBytesRead(read);
        return read;
    }
}
