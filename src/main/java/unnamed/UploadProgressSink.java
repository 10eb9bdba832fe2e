/*
 * Forwards writes of a multipart request body to the wrapped sink and reports upload progress to a
 * Handler. After each write it adds byteCount to the running total and, when
 * requestBody.countingSink is set, posts message code 1 carrying a LongPair of bytes written and
 * the body's content length. For example, two 4096-byte writes of a 10000-byte body post
 * 4096/10000 and then 8192/10000.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class UploadProgressSink extends ForwardingSink {
    public final MultipartRequestBody requestBody;
    public long bytesWritten = 0L;
    public long totalBytes = 0L;

    public UploadProgressSink(MultipartRequestBody multipartRequestBody, ke sink) {
        super(sink);
        this.requestBody = multipartRequestBody;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            super.write(source, byteCount);
            // Zero means the length is not yet known, so a body reporting zero is queried again on
            // every write.
            if (totalBytes == 0) {
                MultipartRequestBody multipartRequestBody = this.requestBody;
                long contentLength = multipartRequestBody.multipartBody.contentLength();
                totalBytes = contentLength;
            }
            long written = bytesWritten + byteCount;
            bytesWritten = written;
            Handler handler = requestBody.countingSink;
            if (handler != null) {
                long total = totalBytes;
                LongPair progressSent = new LongPair(written, total);
                Message msg = handler.obtainMessage(1, progressSent);
                msg.sendToTarget();
            }
        } catch (Throwable sink$iv) {
            // A failure in the forwarded write is rethrown unchanged before anything is counted or
            // posted.
            throw rethrowUnchecked(sink$iv);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
