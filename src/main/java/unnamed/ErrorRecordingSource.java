/*
 * Wraps a Source and records the exception a read throws in lastError, then passes the exception
 * on unchanged so callers can inspect the failure after the stack unwinds.
 */
package unnamed;

public final class ErrorRecordingSource extends ForwardingSource {
    public Exception lastError;

    public ErrorRecordingSource(Source source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            try {
                return super.read(sink, byteCount);
            } catch (Exception e) {
                this.lastError = e;
                throw e;
            }
        } catch (Throwable throwable) {
            // The same throwable leaves unchanged, checked or not. lastError is never cleared, so
            // it keeps the latest failure even after later reads succeed.
            throw rethrow(throwable);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
