/*
 * Adapts either a ByteBuffer (mode 0) or another InputStream (mode 1) to the InputStream API, with
 * each method switching on mode. In buffer mode, reads, skips, available and mark/reset work on
 * the buffer's position and remaining count. In stream mode most calls pass through, and
 * markPosition is reused as the value reported by available: a large constant until a read reports
 * end of stream, then 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WrappingInputStream extends InputStream {
    public final int mode;

    public final Object source;
    /**
     * Holds the saved buffer position in mode 0, with -1 meaning no mark; in mode 1 it holds the
     * value available returns.
     */
    public int markPosition;

    public WrappingInputStream(InputStream source) {
        super();
        this.mode = 1;
        this.source = source;
        // 2^30 is reported as available until end of stream is seen.
        this.markPosition = 1073741824;
    }

    public WrappingInputStream(ByteBuffer source) {
        super();
        this.mode = 0;
        markPosition = -1;
        this.source = source;
    }

    @Override
    public final int available() {
        switch (this.mode) {
            default:
                final int remaining = ((ByteBuffer) this.source).remaining();
                return remaining;
            case 1:
                return markPosition;
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            default:
                super.close();
                return;
            case 1:
                ((InputStream) this.source).close();
                return;
        }
    }

    @Override
    public void mark(int readLimit) {
        switch (this.mode) {
            default:
                // Stream mode uses InputStream's own mark, which does nothing, so reset in that
                // mode throws.
                super.mark(readLimit);

                return;
            case 0:
                synchronized (this) {
                    // readLimit is ignored; the mark stays valid until replaced, because the
                    // buffer keeps all its bytes, and the lock pairs it with reset.
                    this.markPosition = ((ByteBuffer) this.source).position();
                }
        }
    }

    @Override
    public boolean markSupported() {
        switch (this.mode) {
            default:
                return super.markSupported();
            case 0:
                return true;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            default:
                ByteBuffer byteBuffer = ((ByteBuffer) this.source);
                int hasRemaining;
                if (byteBuffer.hasRemaining()) {
                    // Masking with 0xFF maps signed bytes to 0..255, so a byte of -1 returns 255
                    // and cannot be mistaken for end of stream.
                    hasRemaining = (byteBuffer.get() & 0xFF);
                }
                else {
                    hasRemaining = -1;
                }
                return hasRemaining;
            case 1:
                int read = ((InputStream) this.source).read();
                if (read == -1) {
                    this.markPosition = 0;
                    return read;
                }
                return read;
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            default:
                super.reset();
                return;
            case 0:
                synchronized (this) {
                    int markPosition = this.markPosition;
                    if (markPosition != -1) {
                        ((ByteBuffer) this.source).position(markPosition);
                        return;
                    }
                    throw new IOException("Cannot reset to unset mark position");
                }
        }
    }

    @Override
    public int read(byte[] array) throws IOException {
        switch (this.mode) {
            default:
                // InputStream.read(byte[]) calls read(array, 0, array.length), so buffer mode ends
                // up in the three-argument read below.
                return super.read(array);
            case 1:
                int read = ((InputStream) this.source).read(array);
                if (read == -1) {
                    this.markPosition = 0;
                    return read;
                }
                return read;
        }
    }

    @Override
    public final int read(byte[] array, int off, int byteCount) throws IOException {
        switch (this.mode) {
            // Here default is stream mode, the reverse of the other methods, and an end-of-stream
            // -1 drops the available value to 0.
            default:
                int min;
                final int n = min = ((InputStream) this.source).read(array, off, byteCount);
                if (n == -1) {
                    this.markPosition = 0;
                    return n;
                }
                return min;
            case 0:
                final ByteBuffer byteBuffer = (ByteBuffer) this.source;
                int min2;
                if (byteBuffer.hasRemaining()) {
                    // Copies at most what remains: asking for 100 bytes with 30 left copies 30 and
                    // returns 30.
                    min2 = Math.min(byteCount, byteBuffer.remaining());
                    byteBuffer.get(array, off, min2);
                }
                else {
                    min2 = -1;
                }
                return min2;
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        switch (this.mode) {
            default:
                return ((InputStream) this.source).skip(n);
            case 0:
                final ByteBuffer byteBuffer = (ByteBuffer) this.source;
                long n2;
                // An exhausted buffer makes skip return -1.
                if (!byteBuffer.hasRemaining()) {
                    n2 = -1L;
                }
                else {
                    n2 = Math.min(n, byteBuffer.remaining());
                    // The int cast cannot overflow since n2 is at most remaining: position 10 with
                    // 5 remaining, skip(100) moves to 15 and returns 5.
                    byteBuffer.position((int)(byteBuffer.position() + n2));
                }
                return n2;
        }
    }
}
