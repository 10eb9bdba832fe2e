/*
 * Pairs a drawable with an enabled flag, with equality and hashing over both fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableHolder {

    public final Drawable drawable;
    public final boolean enabled;

    public DrawableHolder(Drawable d, boolean b) {
        drawable = d;
        enabled = b;
    }

    @Override
	public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o instanceof DrawableHolder) {
         DrawableHolder other = (DrawableHolder)o;
         return kotlin.jvm.internal.Intrinsics.areEqual(drawable, other.drawable) && enabled == other.enabled;
      } else {
         return false;
      }
   }

    @Override
	public final int hashCode() {
      // Combines as 31 times the drawable's hash plus the flag's hash, so equal holders hash
      // equally.
      return Boolean.hashCode(enabled) + drawable.hashCode() * 31;
   }
}
