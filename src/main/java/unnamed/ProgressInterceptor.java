/*
 * OkHttp interceptor that lets the request proceed unchanged. It replaces the response body with a
 * ProgressResponseBody around the original body, tied to the stored listener through a
 * ThumbnailHandler of kind 3.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    public final Navigator2 listener;

    public ProgressInterceptor(Navigator2 progressListener) {
        this.listener = progressListener;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        Navigator2 progressListener = this.listener;
        // newBuilder keeps the status and headers, so only the body changes.
        return proceed.newBuilder().body(new ProgressResponseBody(proceed.body(), new ThumbnailHandler(progressListener, 3))).build();
    }
}
