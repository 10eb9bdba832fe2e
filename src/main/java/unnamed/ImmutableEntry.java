/*
 * Read-only Map.Entry with a fixed key and value. equals checks key and then value, hashCode is
 * keyHash * 31 + valueHash with null counting as 0, and setValue always throws, so neither field
 * changes after construction.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntry
implements Map.Entry,
ObjectIterator {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another ImmutableEntry can compare equal; a different Map.Entry type with the same
        // key and value returns false.
        if (!(other instanceof ImmutableEntry)) {
            return false;
        }
        ImmutableEntry entry = (ImmutableEntry)other;
        Object otherKey = entry.key;
        if (!Intrinsics.e(this.key, otherKey)) {
            return false;
        }
        Object otherValue = entry.value;
        Object ownValue = this.value;
        return Intrinsics.e(ownValue, otherValue);
    }

    public Object getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * Example: key "a" (hash 97) with a null value gives 97 * 31 + 0 = 3007; a null key and null
     * value give 0.
     */
    public int hashCode() {
        Object current = this.key;
        int valueHash = 0;
        int keyHash = current == null ? 0 : current.hashCode();
        keyHash *= 31;
        current = this.value;
        if (current != null) {
            valueHash = current.hashCode();
        }
        return keyHash + valueHash;
    }

    /**
     * Always throws UnsupportedOperationException, so the value stays the one given to the
     * constructor.
     */
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public String toString() {
        return "MapEntry(key=" + this.key + ", value=" + this.value + ')';
    }
}
