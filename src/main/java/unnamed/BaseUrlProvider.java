package unnamed;

import android.app.Activity;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Where the app's requests go. The base URL is the setting "bank.base.url" (a system property,
 * ending with "/"); without it, the bank's host.
 */
public abstract class BaseUrlProvider {

    public static String getBaseUrl() {
        return System.getProperty("bank.base.url", "https://mobile.bank.example/");
    }

    /**
     * Posts the request as the form field mfsapiin and returns the reply body. An https base trusts
     * the certificate its server presents (HttpClientFactory).
     */
    public static String sendRequest(Activity activity, String request) throws Exception {
        String baseUrl = getBaseUrl();
        OkHttpClient client = baseUrl.startsWith("https") ? HttpClientFactory.createHttpClient(activity) : new OkHttpClient();
        ApiService2 service = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(ApiService2.class);
        return service.sendApiRequest(request).execute().body();
    }
}
