/*
 * A live view of one slot in a BackingMap. The key and value are read from the map's keysArray and
 * valuesArray at a fixed index. Each access first compares the map's modCount with the count
 * captured at construction. Any change to that count after the entry was created makes later reads
 * and writes throw ConcurrentModificationException. setValue writes straight into the map's values
 * array, creating that array on the first write if needed.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackingMapEntry implements Map.Entry, MappedMarker {
    public final BackingMap map;
    public final int expectedModCount;
    public final int index;

    public BackingMapEntry(BackingMap map, int i) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = i;
        // Captured once. The entry stays usable only until the map's modCount next changes.
        this.expectedModCount = map.modCount;
    }

    public final void checkNotModified() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            return Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue());
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        checkNotModified();
        return this.map.keysArray[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        checkNotModified();
        Object[] objArr = this.map.valuesArray;
        // valuesArray may still be null, because setValue creates it lazily. Reading a value
        // before any array exists is rejected here.
        Intrinsics.checkNotNull(objArr);
        return objArr[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Matches the Map.Entry rule that the hash is key hash XOR value hash, with null counting
        // as 0; for example, hashes 5 and 3 give 6.
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        checkNotModified();
        BackingMap map = this.map;
        // Rejects the write on a map that is not mutable, before any array is allocated.
        map.checkIsMutable();
        Object[] objArr = this.map.valuesArray;
        // The array is sized to keysArray so that index is in range, and it is stored on the map
        // so later reads see it.
        if (objArr == null) {
            int length = this.map.keysArray.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            Object[] objArr2 = new Object[length];
            map.valuesArray = objArr2;
            objArr = objArr2;
        }
        Object obj2 = objArr[this.index];
        objArr[this.index] = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
