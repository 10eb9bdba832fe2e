/*
 * Adapts a source iterator into a lazily evaluated read-only iterator for skipping, indexing or
 * limiting a sequence. The constructor chosen fixes the mode: both LimitedSequence constructors
 * take its source and count, with the marker byte only selecting the limit form, while the plain
 * Iterator constructor leaves the index at zero. Only position changes as elements are consumed.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator with three behaviours picked by {@code mode}: 0 skips the first
 * {@code position} elements, 1 wraps each element with its index, 2 returns at most
 * {@code position} elements.
 */
public final class ArrayIterator implements Iterator, ObjectIterator {
    public final int mode;
    /**
     * Elements still to skip in mode 0, next index to hand out in mode 1, elements still allowed
     * in mode 2.
     */
    public int position;
    public final Iterator iterator;

    public ArrayIterator(LimitedSequence sequence, byte marker) {
        this.mode = 2;
        this.position = sequence.count;
        this.iterator = sequence.source.iterator();
    }

    public ArrayIterator(LimitedSequence sequence) {
        this.mode = 0;
        this.iterator = sequence.source.iterator();
        this.position = sequence.count;
    }

    public ArrayIterator(Iterator it) {
        this.mode = 1;
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        int i;
        switch (this.mode) {
            case 0:
                // Skipping is deferred to the first hasNext or next call and consumes up to
                // position elements; once position reaches 0 the loop does nothing. Example:
                // position 2 over [a, b, c] drops a and b, then reports c.
                while (true) {
                    i = this.position;
                    if (i <= 0 || !this.iterator.hasNext()) {
                        break;
                    }
                    this.iterator.next();
                    this.position = i - 1;
                }
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                return this.position > 0 && this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (true) {
                    int i = this.position;
                    if (i <= 0 || !this.iterator.hasNext()) {
                        break;
                    }
                    this.iterator.next();
                    this.position = i - 1;
                }
                return this.iterator.next();
            case 1:
                // The index is post-incremented; a negative value means the int counter wrapped
                // past Integer.MAX_VALUE, which is reported as an overflow rather than returned as
                // a wrong index.
                int i2 = this.position;
                this.position = i2 + 1;
                if (i2 >= 0) {
                    return new IndexedValue(i2, this.iterator.next());
                }
                BaseUrlProvider.throwIndexOverflow();
                throw null;
            default:
                int i3 = this.position;
                // Once the limit is used up, next throws even if the source has more, matching
                // hasNext returning false. Example: limit 2 over five elements yields two, then
                // throws.
                if (i3 == 0) {
                    throw new NoSuchElementException();
                }
                this.position = i3 - 1;
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        // Every mode rejects removal, so the source collection is never modified through this
        // iterator.
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
