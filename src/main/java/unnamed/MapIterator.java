/*
 * Walks a BackingMap's slots in index order, returning entries, keys or values depending on mode
 * and skipping slots whose hash is negative. It records the map's modCount at creation and after
 * its own remove, so next and remove throw ConcurrentModificationException once the map changes by
 * any other route. lastReturned is the slot last handed out, or -1, which limits remove to one
 * call per next.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator, ObjectIterator {
    public int lastReturned;
    public int index;
    public int expectedModCount;
    public final int mode;
    public final BackingMap map;

    @Override
    public boolean hasNext() {
        // Comparing index alone is enough because skipEmptySlots runs after every advance, leaving
        // index on a live slot or at size.
        return this.index < this.map.size;
    }

    @Override
    public Object next() {
        // Mode 0 yields BackingMapEntry objects, mode 1 yields keys, and any other value yields
        // entries of the values array.
        switch (mode) {
            case 0:
                return nextEntry();
            case 1:
                return nextKey();
            default:
                return nextValue();
        }
    }

    private BackingMapEntry nextEntry() {
        this.checkForComodification();
        final int index = this.index;
        final BackingMap backingMap = this.map;
        if (index >= backingMap.size) {
            throw new NoSuchElementException();
        }
        this.index = index + 1;
        this.lastReturned = index;
        BackingMapEntry backingMapEntry = new BackingMapEntry(backingMap, index);
        // For example, with hashes [4, -1, 9] and size 3, returning slot 0 moves index straight to
        // 2, so hasNext stays accurate.
        this.skipEmptySlots();
        return backingMapEntry;
    }

    private Object nextKey() {
        this.checkForComodification();
        final int index = this.index;
        final BackingMap backingMap = this.map;
        if (index >= backingMap.size) {
            throw new NoSuchElementException();
        }
        this.index = index + 1;
        this.lastReturned = index;
        Object key = backingMap.keys[index];
        this.skipEmptySlots();
        return key;
    }

    private Object nextValue() {
        this.checkForComodification();
        final int index = this.index;
        final BackingMap backingMap = this.map;
        if (index >= backingMap.size) {
            throw new NoSuchElementException();
        }
        this.index = index + 1;
        this.lastReturned = index;
        Object[] backingMapArray = backingMap.values;
        oi0.m(backingMapArray);
        Object value = backingMapArray[this.lastReturned];
        this.skipEmptySlots();
        return value;
    }

    @Override
    public void remove()
    {
        checkForComodification();
        if (this.lastReturned == -1)
        {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        BackingMap backingMap = this.map;
        backingMap.compact();
        backingMap.removeEntry(this.lastReturned);
        this.lastReturned = -1;
        // Adopting the map's new modCount keeps this iterator's own removal from failing the next
        // check.
        this.expectedModCount = backingMap.modCount;
    }

    public final void checkForComodification()
    {
        BackingMap backingMap = this.map;
        if (backingMap.modCount != this.expectedModCount)
        {
            throw new ConcurrentModificationException();
        }
    }

    // Advances past slots whose hash entry is negative (removed entries).
    public final void skipEmptySlots()
    {
        while (true)
        {
            int n = this.index;
            BackingMap backingMap = this.map;
            if (n >= backingMap.size || backingMap.hashes[n] >= 0)
            {
                return;
            }
            this.index = n + 1;
        }
    }

    public MapIterator(BackingMap map, int mode) {
        super();
        this.mode = mode;
        oi0.r(map, "map");
        this.map = map;
        // Starting at -1 makes remove before the first next throw IllegalStateException.
        this.lastReturned = -1;
        this.expectedModCount = map.modCount;
        // Moves index to the first live slot, so an iterator over a map whose slots are all
        // removed reports no elements.
        this.skipEmptySlots();
    }
}
