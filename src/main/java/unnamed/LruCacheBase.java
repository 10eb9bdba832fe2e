/*
 * Size-bounded cache over an access-ordered LinkedHashMap: each get or put moves the key to the
 * end, and trimToSize removes from the front, the least recently used end, until the total fits.
 * Each value is wrapped with its size from sizeOf, so removal subtracts the size recorded at
 * insert. Subclasses can override sizeOf and entryRemoved, and the public operations synchronize
 * on the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCacheBase {
    public long size;
    public final LinkedHashMap map;
    public final long maxSize;

    public LruCacheBase(long j) {
        // The final true makes iteration follow access order rather than insertion order.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = j;
    }

    public final synchronized Object get(Object obj) {
        Object value;

        IndexedValue2 aVar = (IndexedValue2) this.map.get(obj);
        value = null;
        if (aVar != null) {
            value = aVar.value;
        }
        return value;
    }

    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object obj, Object obj2) {
    }

    public final synchronized Object put(Object obj, Object obj2) {
        IndexedValue2 aVar;
        Object obj3 = null;
        int sizeOf = sizeOf(obj2);
        long j = sizeOf;
        long max = this.maxSize;
        // A value whose size reaches maxSize is never stored: entryRemoved is called and null
        // returned. With sizeOf 1 and maxSize 1, every put is rejected.
        if (j >= max) {
            entryRemoved(obj, obj2);
            return null;
        } else {
            if (obj2 != null) {
                this.size = this.size + j;
            }
            // A null value is stored as a null wrapper and adds no size.
            aVar = (IndexedValue2) this.map.put(obj, obj2 == null ? null : new IndexedValue2(obj2, sizeOf));
            if (aVar != null) {
                this.size -= (long) aVar.index;
                // entryRemoved is skipped when the new value equals the one replaced.
                if (!aVar.value.equals(obj2)) {
                    obj3 = aVar.value;
                    entryRemoved(obj, obj3);
                }
            }
            trimToSize(this.maxSize);
            if (aVar != null) {
                obj3 = aVar.value;
            }
            return obj3;
        }
    }

    public final synchronized void trimToSize(long j) {
        while (this.size > j) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            IndexedValue2 aVar = (IndexedValue2) entry.getValue();
            this.size -= (long) aVar.index;
            Object key = entry.getKey();
            it.remove();
            Object value = aVar.value;
            entryRemoved(key, value);
        }
    }
}
