/*
 * Read-only Collection view over a long array whose elements are presented as UnsignedLong values.
 * Queries read the array directly, every mutator throws UnsupportedOperationException, and
 * iteration and array conversion are delegated to shared helpers.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ULongArrayCollection implements Collection, KMappedMarker {

    /**
     * The constructor stores the array as given without copying it, so later writes to that array
     * show through size, contains and iteration.
     */
    public final long[] storage;

    public ULongArrayCollection(long[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UnsignedLong arguments can match; a raw Long or null returns false.
        if (!(obj instanceof UnsignedLong)) {
            return false;
        }
        long value = ((UnsignedLong) obj).value;
        for (long element : this.storage) {
            // Comparing raw bits is enough for unsigned values: the largest unsigned value is held
            // as -1L and matches a stored -1L.
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Iterable iterable = (Iterable) elements;
        // An empty argument collection returns true. Otherwise each element is scanned against the
        // whole array, so the cost is the product of the two sizes.
        if (!((Collection) iterable).isEmpty()) {
            for (Object obj : iterable) {
                // A single element that is not an UnsignedLong makes the whole check false, even
                // if every other element matches.
                if (!(obj instanceof UnsignedLong)) {
                    return false;
                }
                long value = ((UnsignedLong) obj).value;
                boolean found = false;
                for (long element : this.storage) {
                    if (element == value) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ULongArrayCollection) {
            // Only another ULongArrayCollection can be equal, and the two storage arrays are
            // compared with Intrinsics.areEqual.
            return Intrinsics.areEqual(this.storage, ((ULongArrayCollection) obj).storage);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is based on content: wrappers over two distinct arrays that both hold {1, 2}
        // get the same hash.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new PrimitiveArrayIterator(this.storage, 7);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        return ContextUtils.collectToArray(this);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints signed longs, so {1, -1} shows as ULongArray(storage=[1, -1])
        // even though -1 holds the largest unsigned value.
        return "ULongArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ContextUtils.collectToTypedArray(this, array);
    }
}
