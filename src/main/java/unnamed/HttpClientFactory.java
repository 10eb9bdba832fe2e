/*
 * Produces the OkHttpClient for API calls in two steps: trustServerCertificate fetches the
 * endpoint's certificate and configures TLS on the builder from it, then createHttpClient applies
 * fixed limits and builds the client. Both methods catch every Exception and rethrow it wrapped in
 * a RuntimeException, so callers only ever see unchecked failures.
 */
package unnamed;

import android.app.Activity;

import java.net.URL;
import java.security.KeyStore;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public abstract class HttpClientFactory {
    // Loads the certificate presented by the API endpoint into a local trust store and uses it for the client.
    public static OkHttpClient.Builder trustServerCertificate(Activity context, OkHttpClient.Builder builder) {
        try {
            KeyStore localTrustStore = KeyStore.getInstance("BKS");
            // Loading with null creates an empty store. This must happen before
            // setCertificateEntry, otherwise that call throws KeyStoreException.
            localTrustStore.load(null, null);
            URL host = new URL(BaseUrlProvider.getBaseUrl().concat("mfmbs_new/mbintf/ina/processapirequest.jsp"));
            HttpsURLConnection httpconn = (HttpsURLConnection) host.openConnection();
            // connect performs network I/O, so on Android's main thread it throws
            // NetworkOnMainThreadException, which reaches the caller wrapped.
            httpconn.connect();
            Certificate[] certs = httpconn.getServerCertificates();
            X509Certificate cert = (X509Certificate) certs[0];

            String alias = cert.getSubjectDN().getName();
            localTrustStore.setCertificateEntry(alias, cert);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(localTrustStore);
            X509TrustManager x509TrustManager = null;
            // If several X509TrustManager instances are returned, the loop keeps the last one; if
            // there are none, the explicit exception below is thrown.
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                }
            }
            if (x509TrustManager == null) {
                throw new RuntimeException("Certificate is not valid or trusted");
            }
            sslContext.init(null, tmf.getTrustManagers(), null);

            return builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static OkHttpClient createHttpClient(Activity context) {
        try {
            final OkHttpClient.Builder builder = trustServerCertificate(context, new OkHttpClient.Builder());

            Dispatcher okHttpDispatcher = new Dispatcher();
            // With setMaxRequests(1), asynchronous calls made through this client run one at a
            // time and the rest wait in the queue.
            okHttpDispatcher.setMaxRequests(1);
            // Each timeout is 300 seconds. Redirects are handed back instead of followed, failed
            // connections are not retried, and no response cache is set.
            return  builder.connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .retryOnConnectionFailure(false)
                    .cache(null)
                    .dispatcher(okHttpDispatcher)
                    .build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
