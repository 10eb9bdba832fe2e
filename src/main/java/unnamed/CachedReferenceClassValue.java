/*
 * Gives each Class its own CachedReference on first lookup, starting from a soft reference to
 * null.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class CachedReferenceClassValue extends ClassValue {
    @Override
    public final Object computeValue(Class type)  {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        CachedReference cachedReference = new CachedReference();
        cachedReference.cachedRef = new SoftReference(null);
        return cachedReference;
    }
}
