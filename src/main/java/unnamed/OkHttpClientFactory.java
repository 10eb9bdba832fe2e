/*
 * Builds an OkHttpModelLoaderFactory around this instance's client field on each call and ignores
 * the registry argument.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements ComponentFactory
{
    public static volatile OkHttpClient sharedClient;
    public OkHttpClient client;

    @Override
    public final ValueDecoder build(ModelLoaderRegistry multiModelLoaderFactory) {
        return new OkHttpModelLoaderFactory(this.client);
    }
}
