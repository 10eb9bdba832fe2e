/*
 * Holds a Bitmap and an extras map with value-based equality: two results are equal when both
 * bitmaps and both maps compare equal, and the hash combines the same two fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapResult(Bitmap bitmap, Map map) {
        this.bitmap = bitmap;
        this.extras = map;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapResult)) {
            return false;
        }
        other = (BitmapResult)other;
        Bitmap bitmap = this.bitmap;
        Bitmap otherBitmap = ((BitmapResult)other).bitmap;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bitmap, otherBitmap)) {
            return false;
        }
        Map map = this.extras;
        other = (Object)((BitmapResult)other).extras;
        boolean equal = kotlin.jvm.internal.Intrinsics.areEqual(map, other);
        return equal;
    }

    public int hashCode() {
        // Both fields must be non-null here, since each hashCode is called directly; the result is
        // bitmapHash * 31 + extrasHash.
        int hash = this.bitmap.hashCode() * 31;
        return hash + this.extras.hashCode();
    }

    public String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ')';
    }
}
