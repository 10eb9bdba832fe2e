/*
 * Wraps a map of named parameters, compares and hashes it by its contents, and iterates it as
 * entries with null values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ParameterMap implements Iterable, ObjectIterator {

    public final Map entries;
    /**
     * Shared instance wrapping the empty map.
     */
    public static final ParameterMap EMPTY = new ParameterMap(EmptyMapHolder.EMPTY);

    public ParameterMap(Map entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ParameterMap) {
                Map entries = ((ParameterMap)other).entries;
                if (oi0.e(this.entries, entries)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Map entries;
        // The list is a snapshot built at call time, so later changes to the map do not reach an
        // iterator already returned. An empty map yields an empty iterator.
        ArrayList list = new ArrayList<>((entries = this.entries).size());
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String key = (String) entry.getKey();
            // Entries are only expected to carry null values
            if (entry.getValue() != null) {
                // Any entry with a non-null value makes the whole call fail before any iterator is
                // returned.
                throw new ClassCastException();
            }
            list.add(new ErrorEntry(key, null));
        }

        return list.iterator();
    }

    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }
}
