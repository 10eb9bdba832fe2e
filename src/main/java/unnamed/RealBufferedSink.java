/*
 * Wraps a Sink with an in-memory Buffer2 so small writes are batched. Each write method appends to
 * the buffer and then calls emitCompleteSegments, which passes on only complete segments and keeps
 * any partial tail for later. Emit and flush pass on the whole buffer, and close drains it before
 * closing the wrapped sink. Once closed is set, the write, emit and flush methods throw
 * IllegalStateException.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {

    public final Buffer2 buffer;
    public final Sink sink;
    /**
     * Set only by close and never cleared; close returns at once if it is already set, so closing
     * twice is harmless.
     */
    public boolean closed;

    public RealBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    @Override
    public Buffer2 getBuffer() {
        return this.buffer;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public long writeAll(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long total = 0L;
        while (true) {
            long read = source.read(this.buffer, 8192L);
            if (read == -1L) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public BufferedSink emit() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Unlike emitCompleteSegments, emit hands over all buffered bytes, including a partial
        // last segment, but does not flush the sink.
        long size = this.buffer.size;
        if (size > 0) {
            this.sink.write(this.buffer, size);
        }
        return this;
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Only bytes in full segments are written; with one full segment plus 100 bytes buffered,
        // the 100 bytes stay behind until more data fills the segment or emit, flush or close
        // runs.
        long m = this.buffer.completeSegmentByteCount();
        if (m > 0) {
            this.sink.write(this.buffer, m);
        }
        return this;
    }

    @Override
    public BufferedSink writeByteString(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendByteString(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeByteArray(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendBytes(source);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeBytesRange(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendBytesRange(source, offset, byteCount);
        emitCompleteSegments();
        return this;
    }

    @Override
    public int write(ByteBuffer source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        int write = this.buffer.write(source);
        emitCompleteSegments();
        return write;
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendUtf8(string);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeByte(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendByte(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeShort(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendShort(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeLong(long l) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendLong(l);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeLongLe(long l) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendLongLe(l);
        emitCompleteSegments();
        return this;
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        long j = this.buffer.size;
        Sink sink = this.sink;
        if (j > 0) {
            sink.write(this.buffer, j);
        }
        sink.flush();
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // The first failure is kept and the sink is still closed even if draining the buffer
        // threw, so the wrapped sink is not left open.
        Throwable th = null;
        try {
            Buffer2 buffer2 = this.buffer;
            long j = buffer2.size;
            if (j > 0) {
                this.sink.write(buffer2, j);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            sink.close();
        } catch (Throwable th3) {
            // A close error is kept only when the drain succeeded, so when both fail the drain's
            // exception is the one thrown.
            if (th == null) {
                th = th3;
            }
        }
        // closed is set before rethrowing, so a failed close still counts as closed and a second
        // close returns immediately.
        closed = true;
        if (th != null) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public OutputStream outputStream() {
        return new SinkOutputStream(this, 1);
    }

    @Override
    public final String toString() {
        // For a sink whose toString is "file", this gives "buffer(file)".
        return "buffer(" + this.sink + ')';
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
