/*
 * A ValueDecoder with two modes, fixed by the constructor used. Mode 0 accepts file URIs whose
 * first path segment is android_asset, and returns a LoadResult whose ResourceFetcher reads the
 * asset path. Mode 1 accepts any object as an Integer resource ID, rewrites it as an
 * android.resource URI, and passes it to a wrapped decoder. The owner and source fields swap roles
 * between the two modes.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

public final class ResourceUriLoader implements ValueDecoder {
    public final int mode;
    public final Object owner;
    public final Object source;

    public ResourceUriLoader(AssetManager assetManager, ResourceLoaderConfig loader) {
        this.mode = 0;
        this.source = assetManager;
        this.owner = loader;
    }

    public ResourceUriLoader(Resources resources, ValueDecoder opener) {
        this.mode = 1;
        this.owner = resources;
        this.source = opener;
    }

    @Override // unnamed.ValueDecoder
    public final LoadResult decode(Object obj, int i, int i2, CacheOptions options) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) obj;
                String substring = uri.toString().substring(22);
                ModelKey modelKey = new ModelKey(uri);
                ResourceLoaderConfig loader = (ResourceLoaderConfig) this.owner;
                AssetManager assetManager = (AssetManager) this.source;
                // The loader config's mode picks the fetcher variant: 0 gives fetcher mode 0, and
                // any other value gives mode 1.
                switch (loader.mode) {
                    case 0:
                        return new LoadResult(modelKey, new ResourceFetcher(assetManager, substring, 0));
                    default:
                        return new LoadResult(modelKey, new ResourceFetcher(assetManager, substring, 1));
                }
            default:
                Integer num = (Integer) obj;
                Uri uri2 = null;
                try {
                    Resources resources = (Resources) this.owner;
                    uri2 = Uri.parse("android.resource://" + resources.getResourcePackageName(num.intValue()) + '/' + resources.getResourceTypeName(num.intValue()) + '/' + resources.getResourceEntryName(num.intValue()));
                } catch (Resources.NotFoundException e) {
                    // Priority 5 is Log.WARN. An unknown ID is only logged here, and the method
                    // then returns null.
                    if (Log.isLoggable("ResourceLoader", 5)) {
                        Log.w("ResourceLoader", "Received invalid resource id: " + num, e);
                    }
                }
                if (uri2 != null) {
                    // Width, height and options pass through unchanged to the wrapped decoder.
                    return ((ValueDecoder) this.source).decode(uri2, i, i2, options);
                }
                return null;
        }
    }

    @Override // unnamed.ValueDecoder
    public final boolean handles(Object obj) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) obj;
                return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
            default:
                return true;
        }
    }
}
