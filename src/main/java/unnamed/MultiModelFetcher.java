/*
 * Starts a load from the first source key that has a cached file. isDone walks sourceKeys in order
 * and looks each one up in the cache with an lw built from the key and the signature. For a hit,
 * it tries that file's loaders until one gives load data whose data class has a load path, then
 * starts that fetcher with this as callback. keyIndex, loaderIndex and currentLoaders persist
 * between calls, so a later call resumes where the last stopped.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class MultiModelFetcher implements Cancellable, ow {
    public DigestableKey currentKey;
    public List currentLoaders;
    public volatile ht0 currentLoadData;
    public File currentCacheFile;
    public final ResultCallback2 callback;
    public final FetchContext options;
    public final List sourceKeys;
    /**
     * Starts at -1 so the first increment in isDone selects key 0.
     */
    public int keyIndex = -1;
    /**
     * Index of the next loader to try in currentLoaders, reset to 0 for each cached file found.
     */
    public int loaderIndex;

    public MultiModelFetcher(List list, FetchContext fetchContext, ResultCallback2 callback) {
        this.sourceKeys = list;
        this.options = fetchContext;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.callback.onFailure(this.currentKey, exc, this.currentLoadData.fetcher, 3);
    }

    @Override
    public final void cancel() {
        ht0 loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final boolean isDone() {
        while (true) {
            List loaders = this.currentLoaders;
            if (loaders != null && this.loaderIndex < loaders.size()) {
                boolean started = false;
                this.currentLoadData = null;
                while (!started && this.loaderIndex < this.currentLoaders.size()) {
                    List list = this.currentLoaders;
                    int i2 = this.loaderIndex;
                    // Advanced before use, so a later call never retries this loader.
                    this.loaderIndex = i2 + 1;
                    ValueDecoder loader = (ValueDecoder) list.get(i2);
                    File cacheFile = this.currentCacheFile;
                    FetchContext options = this.options;
                    this.currentLoadData = loader.decode(cacheFile, options.width, options.height, options.loadOptions);
                    // A loader result counts only if it is non-null and options has a load path
                    // for its fetcher's data class. Otherwise the next loader is tried.
                    if (this.currentLoadData != null && this.options.findLoadPath(this.currentLoadData.fetcher.dataClass()) != null) {
                        this.currentLoadData.fetcher.load(this.options.priority, this);
                        started = true;
                    }
                }
                // False here means no loader of this file could start. Because loaderIndex now
                // equals the list size, the next call moves on to the next key.
                return started;
            }
            // Example: keys [A, B], where A is not cached and B is cached with two loaders.
            // keyIndex goes from -1 to 0 and A misses. The loop repeats, keyIndex goes to 1, B
            // hits, and loader 0 is tried at the top of the loop.
            this.keyIndex++;
            if (this.keyIndex >= this.sourceKeys.size()) {
                return false;
            }
            DigestableKey digestableKey = (DigestableKey) this.sourceKeys.get(this.keyIndex);
            FetchContext sourceOptions = this.options;
            lw dataCacheKey = new lw(digestableKey, sourceOptions.signature);
            File file = sourceOptions.cacheProvider.getCache().get(dataCacheKey);
            this.currentCacheFile = file;
            // On a miss, currentLoaders is null or already used up, so the loop goes on to the
            // next key.
            if (file != null) {
                this.currentKey = digestableKey;
                this.currentLoaders = this.options.appContext.registry.getLoaders(file);
                this.loaderIndex = 0;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onSuccess(this.currentKey, obj, this.currentLoadData.fetcher, 3, this.currentKey);
    }
}
