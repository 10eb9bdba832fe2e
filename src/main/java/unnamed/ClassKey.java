/*
 * Immutable key that pairs a Class with a boolean. Two keys are equal only when the class and the
 * flag both match.
 */
package unnamed;

public final class ClassKey
{
    public final Class type;
    public final boolean flag;

    public ClassKey(Class clazz, boolean flag) {
        this.type = clazz;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ClassKey) {
            ClassKey other = (ClassKey) o;
            return other.type.equals((Object)this.type) && other.flag == this.flag;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class hash is mixed with the constant 1000003 and then XORed with the Boolean hash,
        // so flipping the flag alone changes the result.
        return Boolean.valueOf(this.flag).hashCode() ^ (this.type.hashCode() ^ 1000003) * 1000003;
    }
}
