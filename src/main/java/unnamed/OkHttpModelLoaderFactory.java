/*
 * Builds an OkHttp-backed fetcher for every model it is given, keyed by the model itself.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpModelLoaderFactory implements ValueDecoder {

    public final OkHttpClient client;

    public OkHttpModelLoaderFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public final ht0 decode(Object input, int width, int height, CacheOptions options) {
        Model model = (Model)input;
        return new ht0(model, new OkHttpFetcher(this.client, model));
    }

    @Override
    public final boolean handles(Object input) {
        Model model = (Model)input;
        // Accepts every input, though the cast above still throws for anything that is not a
        // Model.
        return true;
    }
}
