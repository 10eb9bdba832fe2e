/*
 * Turns a Model into LoadData whose UrlFetcher uses a timeout read from the load options. When a
 * ThumbnailHandler is given, its cache acts as a registry of models. A model already cached under
 * the same key is reused in place of the one passed in; otherwise the passed model is stored for
 * later loads.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ModelTimeoutLoader implements ValueDecoder {
    public static final Option TIMEOUT_OPTION = Option.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ThumbnailHandler modelCache;

    public ModelTimeoutLoader(ThumbnailHandler modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final LoadData decode(Object source, int width, int height, CacheOptions options) {
        Model model = (Model) source;
        ThumbnailHandler handler = this.modelCache;
        if (handler != null) {
            ModelKey key = ModelKey.obtain(model);
            // handler.target must hold a SizeLimitedCache, or this cast throws.
            SizeLimitedCache cache = (Cache) handler.target;
            Object cached = cache.get(key);
            ArrayDeque pool = ModelKey.pool;
            synchronized (pool) {
                // The lookup key goes back to the shared pool under the pool's lock right after
                // get. A fresh key is obtained for put, so the pooled key is never stored in the
                // cache.
                pool.offer(key);
            }
            Model cachedModel = (Model) cached;
            if (cachedModel == null) {
                cache.put(ModelKey.obtain(model), model);
            } else {
                model = cachedModel;
            }
        }
        // The option's value must be an Integer. It becomes the fetcher's timeout.
        int timeout = (Integer) options.getOption(TIMEOUT_OPTION);
        return new LoadData(model, new UrlFetcher(model, timeout));
    }

    @Override
    public final boolean handles(Object source) {
        Model model = (Model) source;
        return true;
    }
}
