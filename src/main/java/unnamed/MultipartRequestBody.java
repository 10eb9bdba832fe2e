/*
 * Request body that takes its content type and length from a wrapped MultipartBody. It writes that
 * body through an UploadProgressSink, built around the given sink and this instance, then buffered
 * by jo1.c.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MultipartRequestBody extends RequestBody {

    public final MultipartBody multipartBody;
    public final MessageHandler countingSink;
    public RealBufferedSink bufferedSink;

    public MultipartRequestBody(MultipartBody multipartBody, ClickHandler4 progressCallback) {
        this.multipartBody = multipartBody;
        // The progress callback is wrapped once, at construction, and shared by every later write.
        this.countingSink = new MessageHandler(progressCallback);
    }

    @Override
    public final MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public final long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // Each write gets its own progress sink over the sink it is given.
        bufferedSink = jo1.c(new UploadProgressSink(this, sink));

        multipartBody.writeTo(bufferedSink);
        // Flushing pushes any bytes still held in the buffered wrapper through to the given sink
        // before writeTo returns.
        bufferedSink.flush();
    }

}
