/*
 * Wraps a non-null object as a key whose equality and hash are those of the wrapped object. Its
 * contribution to a MessageDigest is the bytes of the object's toString in DigestableKey.CHARSET.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements DigestableKey {
    public final Object object;

    public ObjectKey(Object object) {
        Checks.notNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // The digest depends only on the toString text, so two unequal objects with the same text
        // feed identical bytes.
        messageDigest.update(this.object.toString().getBytes(DigestableKey.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return this.object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
