/*
 * Wraps a delegate sink so that an IOException from close, flush or write goes to an error handler
 * instead of propagating. The first failure also marks the sink as failed.
 */
package unnamed;

import java.io.IOException;

public final class ErrorReportingSink extends DelegatingSink {
    /**
     * Stays true once set. close and flush still reach the delegate after a failure, but write
     * does not.
     */
    public boolean failed;
    public final SwitchFunction errorHandler;

    public ErrorReportingSink(ic1 delegate, SwitchFunction errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public void write(Buffer2 buffer, long j) {
        // After a failure the bytes are skipped rather than written, so the caller's buffer is
        // still drained by j as if the write had succeeded.
        if (this.failed) {
            buffer.skip(j);
        } else {
            try {
                super.write(buffer, j);
            } catch (IOException e) {
                this.failed = true;
                this.errorHandler.invoke(e);
            }
        }
    }
}
