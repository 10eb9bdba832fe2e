/*
 * Exposes one of several array-like values as an Iterable. Each iterator() call picks the iterator
 * class from the kind code fixed at construction. data is cast to the type that kind promises, so
 * a mismatched pair fails with ClassCastException only when iteration starts, not when the object
 * is built.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, ObjectIterator {
    public final int kind;
    public final Object data;

    public ArrayIterable(Object data, int kind) {
        this.kind = kind;
        // 0=Object[], 1=int[], 2=long[], 3=float[], 4=double[], 5=ArrayHolder, 6=CharSequenceMatches, else ValueArray
        this.data = data;
    }

    @Override
    public final Iterator iterator() {
        // Kinds 1 to 6 and the default build a new iterator object on every call, so the same
        // instance can be iterated more than once.
        switch (this.kind) {
            case 0:
                return ServiceNames.iteratorOf((Object[]) this.data);
            case 1:
                Intrinsics.checkNotNullParameter((int[]) this.data, "array");
                return new IntArrayIterator((int[]) this.data);
            case 2:
                Intrinsics.checkNotNullParameter((long[]) this.data, "array");
                return new LongArrayIterator((long[]) this.data);
            case 3:
                Intrinsics.checkNotNullParameter((float[]) this.data, "array");
                return new PrimitiveArrayIterator((float[]) this.data);
            case 4:
                Intrinsics.checkNotNullParameter((double[]) this.data, "array");
                return new PrimitiveArrayIterator((double[]) this.data);
            case 5:
                // Kind 5 iterates the holder's values field, wrapped in an ArrayIterator, rather
                // than the holder itself.
                return new ArrayIterator(ServiceNames.iteratorOf((Object[]) ((ArrayHolder) this.data).values));
            case 6:
                return new SequenceIterator((CharSequenceMatches) this.data);
            default:
                return new PrimitiveArrayIterator((ValueArray) this.data);
        }
    }
}
