/*
 * Pool key that matches arrays by element class and length. equals and hashCode read only size and
 * arrayClass, so one key can be reused by resetting both fields. offer() hands the key back to the
 * pool it was built with.
 */
package unnamed;

public final class ArrayKey implements Poolable
{
    public final BitmapPool pool;
    public int size;
    public Class arrayClass;

    public ArrayKey(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ArrayKey) {
            ArrayKey other = (ArrayKey) o;
            return this.size == other.size && this.arrayClass == other.arrayClass;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The size times 31 plus the class hash, with 0 for a null class, so size 4 with no class
        // gives 124.
        int result = this.size * 31;
        Class clazz = this.arrayClass;
        return result + (clazz != null ? clazz.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
