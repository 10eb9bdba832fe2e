/*
 * An InputStream that forwards every call to a SourceStream delegate, which has to be set before
 * use. Failures in read and skip are stored in lastException before being rethrown, so a holder of
 * this wrapper can check later whether the underlying stream failed. available, close, mark and
 * reset forward without recording anything.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class WrappedInputStream extends InputStream {
    public static final ArrayDeque POOL;
    public SourceStream delegate;
    /**
     * Holds only the most recent IOException from read or skip; a later successful call does not
     * clear it.
     */
    public IOException lastException;

    static {
        char[] chars = CharTable.CHARS;
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public final int available() {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // Always reports mark support, whatever the delegate supports. The getClass call only
        // makes a missing delegate throw NullPointerException here.
        this.delegate.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            // lets the catch below compile
            if (false) {
                throw (IOException) null;
            }
            return this.delegate.read();
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    /**
     * Only reset is synchronized; the other forwarding methods take no lock.
     */
    @Override
    public final synchronized void reset() {
        this.delegate.reset();
    }

    @Override
    public final long skip(long count) throws IOException {
        try {
            // lets the catch below compile
            if (false) {
                throw (IOException) null;
            }
            return this.delegate.skip(count);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            // The single-array read records failures the same way as the other read overloads.
            return this.delegate.read(buffer);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            // lets the catch below compile
            if (false) {
                throw (IOException) null;
            }
            return this.delegate.read(buffer, offset, length);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}
