/*
 * Views a BackingMap's values as a Collection backed by that map. Size, contains, clear and
 * removal act on the map directly. add and addAll always throw UnsupportedOperationException,
 * because a value alone gives no key. Every removal path calls checkIsMutable first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends MutableCollectionBase {
    public final BackingMap map;

    public MapValuesCollection(BackingMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        // The null check runs first, so a null argument fails there instead of reaching the throw
        // below.
        NullChecks.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        this.map.getClass();
        return new MapIterator(this.map, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        BackingMap backingMap = this.map;
        // Mutability is checked before the lookup, so a read-only map throws even when the value
        // is absent.
        backingMap.checkIsMutable();
        // One matching entry is removed per call; with duplicate values, the others remain.
        int index = backingMap.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        backingMap.removeValueAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        // Checked up front, so a read-only map fails even when no element matches.
        this.map.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        this.map.checkIsMutable();
        return super.retainAll(elements);
    }
}
