/*
 * Pool-owned key that identifies entries by a size and a bitmap config; equals and hashCode
 * compare only those two fields, and offer returns the key to the pool that created it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements Poolable {
    /**
     * Size and config are mutable; changing them while the key sits in a hash-based map alters its
     * hash and loses the entry.
     */
    public int size;
    public Bitmap.Config config;

    public final BitmapPool pool;

    public BitmapKey(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        this.pool.release(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapKey) {
            BitmapKey bitmapKey = (BitmapKey)o;
            if (this.size == bitmapKey.size && ObjectUtils.areEqual(this.config, bitmapKey.config)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        Bitmap.Config config = this.config;
        int hashCode;
        if (config != null) {
            hashCode = config.hashCode();
        }
        else {
            hashCode = 0;
        }
        // Example: size 4 with a null config hashes to 0 + 4 * 31 = 124.
        return hashCode + size * 31;
    }

    @Override
    public final String toString() {
        return BitmapFormatter.format(this.size, this.config);
    }
}
