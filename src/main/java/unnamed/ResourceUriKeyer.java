/*
 * Builds a cache key from a Uri. For android.resource Uris it appends the night-mode bits of the
 * current uiMode, so light and dark versions get separate keys.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

public final class ResourceUriKeyer implements KeyProvider {
    @Override
    public final String getKey(Object data, FlowCollector options) {
        Uri uri = (Uri) data;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String uri2 = uri.toString();
            Configuration configuration = options.context.getResources().getConfiguration();
            Bitmap.Config config = Closer.defaultConfig;
            // Masking with 48 keeps the night bits: night mode gives a suffix of -32 and day mode
            // gives -16.
            return uri2 + "-" + (configuration.uiMode & 48);
        }
        return uri.toString();
    }
}
