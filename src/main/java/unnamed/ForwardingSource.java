/*
 * Base Source that passes close, read and timeout to a wrapped Source. Subclasses override the
 * non-final methods to change one step and keep the rest.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements Source {

    private final Source delegate;

    public ForwardingSource(Source source) {
        oi0.r(source, "delegate");
        this.delegate = source;
    }

    @DeprecatedAccessor
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer2 buffer2, long j) throws IOException {
        oi0.r(buffer2, "sink");
        // Returns the delegate's byte count unchanged, including its end-of-stream value.
        return this.delegate.read(buffer2, j);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass Foo wrapping source s prints "Foo(" + s +
        // ")".
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
