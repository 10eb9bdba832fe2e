/*
 * Immutable result of a successful image load. It holds the drawable, the request, a data source
 * value, optional memory and disk cache keys, and two flags. a() and b() expose the drawable and
 * request to the base type. equals and hashCode cover all seven fields, so two results compare as
 * values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache$Key;

public final class ImageSuccessResult extends ah0 {
    public final Drawable drawable;
    public final StateMachine request;
    public final CacheStrategy dataSource;
    public final MemoryCache$Key memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public ImageSuccessResult(Drawable drawable, StateMachine request, CacheStrategy dataSource, MemoryCache$Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final Drawable a() {
        return this.drawable;
    }

    @Override
    public final StateMachine b() {
        return this.request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageSuccessResult) {
            ImageSuccessResult result = (ImageSuccessResult) other;
            Drawable otherDrawable = result.drawable;
            if (oi0.e(this.drawable, otherDrawable)) {
                StateMachine otherRequest = result.request;
                // dataSource is compared by identity with ==, while the other object fields go
                // through oi0.e.
                if (oi0.e(this.request, otherRequest) && this.dataSource == result.dataSource && oi0.e(this.memoryCacheKey, result.memoryCacheKey) && oi0.e(this.diskCacheKey, result.diskCacheKey) && this.isSampled == result.isSampled && this.isPlaceholderCached == result.isPlaceholderCached) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31. drawable, request and
        // dataSource are dereferenced directly, so they must be non-null. A null cache key adds 0;
        // for example, with both keys null, hash4 is hash2 times 961.
        int hash = this.drawable.hashCode() * 31;
        int hash1 = (this.request.hashCode() + hash) * 31;
        int hash2 = (this.dataSource.hashCode() + hash1) * 31;
        MemoryCache$Key key = this.memoryCacheKey;
        int hash3 = (hash2 + (key != null ? key.hashCode() : 0)) * 31;
        String diskKey = this.diskCacheKey;
        int hash4 = (hash3 + (diskKey != null ? diskKey.hashCode() : 0)) * 31;
        int hash5 = ComposeHelpersKt.hashBoolean(this.isSampled, hash4, 31);
        // isPlaceholderCached is added last, with no further multiply.
        return Boolean.hashCode(this.isPlaceholderCached) + hash5;
    }
}
