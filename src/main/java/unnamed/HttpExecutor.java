/*
 * Runs OkHttp calls synchronously for a `Navigator2` request and turns `IOException` into
 * `ANError`. One shared client with 60-second connect, read and write timeouts backs all three
 * paths. Each path copies the request's multi-valued headers, stores the new `Call` on
 * `navigator2.call`, then executes it. The GET and POST paths also time the call, feed the bytes
 * received to `BandwidthMeter` and post a `StatsNotifyTask`. Responses served from cache skip
 * both.
 */
package unnamed;

import android.net.TrafficStats;

import com.androidnetworking.error.ANError;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpExecutor {
    public static final OkHttpClient client;

    static {
        // Inside the static initializer the field is still at its default null, so the builder
        // branch runs when the class loads.
        OkHttpClient okHttpClient = HttpExecutor.client;
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
        }
        client = okHttpClient;
    }

    public static void applyHeaders(Request.Builder builder, Navigator2 navigator2) {
        navigator2.getClass();
        Headers.Builder builder2 = new Headers.Builder();
        try {
            HashMap hashMap = navigator2.headers;
            if (hashMap != null) {
                // Every value in a header's list is added separately, so a name with two values
                // becomes two headers. Null lists are skipped.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            builder2.add(str, (String) it.next());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure while copying keeps the headers added so far, and the request still goes
            // ahead.
            e.printStackTrace();
        }
        Headers build = builder2.build();
        if (build != null) {
            // `headers` replaces whatever headers the request builder already held.
            builder.headers(build);
        }
    }

    public static Response executeGet(Navigator2 navigator2) throws ANError {
        try {
            Request.Builder url = new Request.Builder().url(navigator2.getUrl());
            applyHeaders(url, navigator2);
            Request build = url.get().build();
            // `newBuilder` derives a client that adds a `ProgressInterceptor` for this request
            // only, while sharing the base client's pools and settings.
            navigator2.call = client.newBuilder().addNetworkInterceptor(new ProgressInterceptor(navigator2)).build().newCall(build);
            long currentTimeMillis = System.currentTimeMillis();
            // `TrafficStats` reports `-1` (`UNSUPPORTED`) when counters are unavailable, which the
            // byte count below checks for.
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            Response execute = navigator2.call.execute();
            ContextUtils.processResponse(execute);
            // The elapsed time includes `processResponse` as well as the network call.
            long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
            if (execute.cacheResponse() != null) {
                return execute;
            }
            long totalRxBytes2 = TrafficStats.getTotalRxBytes();
            // Bytes are taken from the device-wide receive counter, 1,000,000 before and 1,250,000
            // after giving 250,000. If either reading is -1, it falls back to the body's declared
            // length, which can itself be -1.
            long contentLength = (totalRxBytes == -1 || totalRxBytes2 == -1) ? execute.body().contentLength() : totalRxBytes2 - totalRxBytes;
            BandwidthMeter meter = BandwidthMeter.getInstance();
            meter.update(contentLength, elapsedMillis);
            execute.body().contentLength();
            ((ExecutorBundle) ThumbnailHandler.getInstance().executorSupplier).callbackExecutor.execute(new StatsNotifyTask());
            return execute;
        } catch (IOException e) {
            try {
                navigator2.getClass();
                String name = (String) null;
                String path = "null" + File.separator + name;
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e2) {
                // A failure during this cleanup is only printed, so the caller still gets the
                // `ANError` for the original `IOException`.
                e2.printStackTrace();
            }
            throw new ANError(e);
        }
    }

    public static Response executePost(Navigator2 navigator2) throws ANError {
        try {
            Request.Builder url = new Request.Builder().url(navigator2.getUrl());
            applyHeaders(url, navigator2);
            int i = navigator2.method;
            FormBody formBody = null;
            // Method 0 builds a GET, 1 a POST with the form body. Other values keep the builder's
            // default, which in OkHttp is GET.
            if (i == 0) {
                url = url.get();
            } else if (i == 1) {
                formBody = navigator2.getFormBody();
                url = url.post(formBody);
            }
            // Unlike the GET path, this uses the base client with no progress interceptor.
            navigator2.call = client.newCall(url.build());
            long currentTimeMillis = System.currentTimeMillis();
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            Response execute = navigator2.call.execute();
            long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
            if (execute.cacheResponse() != null) {
                return execute;
            }
            long totalRxBytes2 = TrafficStats.getTotalRxBytes();
            long contentLength = (totalRxBytes == -1 || totalRxBytes2 == -1) ? execute.body().contentLength() : totalRxBytes2 - totalRxBytes;
            BandwidthMeter meter = BandwidthMeter.getInstance();
            meter.update(contentLength, elapsedMillis);
            if (formBody != null && formBody.contentLength() != 0) {
                formBody.contentLength();
            }
            execute.body().contentLength();
            ((ExecutorBundle) ThumbnailHandler.getInstance().executorSupplier).callbackExecutor.execute(new StatsNotifyTask());
            return execute;
        } catch (IOException e) {
            throw new ANError(e);
        }
    }

    public static Response executeMultipart(Navigator2 navigator2) throws ANError {
        try {
            Request.Builder url = new Request.Builder().url(navigator2.getUrl());
            applyHeaders(url, navigator2);
            MultipartBody multipartBody = navigator2.getMultipartBody();
            multipartBody.contentLength();
            // The multipart body is wrapped in `MultipartRequestBody` together with a
            // `ClickHandler4` bound to this request. This path records no bandwidth and posts no
            // stats task.
            navigator2.call = client.newCall(url.post(new MultipartRequestBody(multipartBody, new ClickHandler4(navigator2, 3))).build());
            System.currentTimeMillis();
            Response execute = navigator2.call.execute();
            System.currentTimeMillis();
            return execute;
        } catch (IOException e) {
            throw new ANError(e);
        }
    }
}
