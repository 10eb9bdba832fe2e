/*
 * Builds a text key from a set of fa entries, writing each as its a field, a slash and its b
 * field, with single spaces between entries. getFullKey appends the entries currently held in the
 * store's shared set, reading that set under its own lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class KeyedAuthEntries {
    public final String key;
    public final ClickHandler4 store;

    public KeyedAuthEntries(Set set, ClickHandler4 store) {
        this.key = joinEntries(set);
        this.store = store;
    }

    /**
     * An empty set yields an empty string; entries (x, 1) and (y, 2) give "x/1 y/2", in the set's
     * iteration order.
     */
    public static String joinEntries(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            fa entry = (fa) it.next();
            sb.append(entry.a);
            sb.append('/');
            sb.append(entry.b);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getFullKey() {
        ClickHandler4 store = this.store;
        Set entries;
        synchronized ((HashSet) store.b) {
            entries = Collections.unmodifiableSet((HashSet) store.b);
        }
        // With nothing in the store, the key is returned alone, with no trailing space.
        if (entries.isEmpty()) {
            return this.key;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.key);
        sb.append(' ');
        Set currentEntries;
        synchronized ((HashSet) store.b) {
            currentEntries = Collections.unmodifiableSet((HashSet) store.b);
        }
        sb.append(joinEntries(currentEntries));
        return sb.toString();
    }
}
