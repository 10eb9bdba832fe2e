/*
 * Creates loaders for content Uris on API 29 and above. Each request gets a fetcher holding both
 * the file and Uri loaders, keyed by the Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoaderFactory implements ValueDecoder {

    public final Context context;
    public final ValueDecoder fileLoader;
    public final ValueDecoder uriLoader;
    public final Class dataClass;

    public MediaStoreUriLoaderFactory(Context context, ValueDecoder fileLoader, ValueDecoder uriLoader, Class dataClass) {
        // Keeps the application context so the factory does not hold on to an activity that was
        // passed in.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final ht0 decode(Object input, int width, int height, CacheOptions options) {
        Uri uri = (Uri)input;
        mw0 key = new mw0(uri);
        Object fileDecoder = MediaUriFetcher.sharedValue;
        ValueDecoder uriDecoder = this.uriLoader;
        Class dataClass = this.dataClass;
        Context context = this.context;
        ValueDecoder fileLoader = this.fileLoader;
        // Requested width, height and options go to the fetcher unchanged.
        MediaUriFetcher fetcher = new MediaUriFetcher(context, fileLoader, uriDecoder, uri, width, height, options, dataClass);
        return new ht0(key, fetcher);
    }

    @Override
    public final boolean handles(Object input) {
        Uri uri = (Uri)input;
        // Returns false below API 29 whatever the Uri is.
        return Build.VERSION.SDK_INT >= 29 && AppState.isSupportedUri(uri);
    }
}
