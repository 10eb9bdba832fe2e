/*
 * Handles http and https URIs by converting each one to its string form and passing it, wrapped in
 * a Model, to the delegate decoder.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ValueDecoder {
    /**
     * Matching is case-sensitive. A URI with no scheme gives null, which this set never contains,
     * so such a URI is not handled.
     */
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ValueDecoder delegate;

    @Override
    public final LoadRequest decode(Object obj, int i, int i2, CacheOptions configOptions) {
        // Width, height and options pass through to the delegate unchanged.
        return this.delegate.decode(new Model(((Uri) obj).toString()), i, i2, configOptions);
    }

    @Override
    public final boolean handles(Object obj) {
        return SCHEMES.contains(((Uri) obj).getScheme());
    }

    public HttpUriLoader(ValueDecoder delegate) {
        this.delegate = delegate;
    }
}
