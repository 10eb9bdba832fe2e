/*
 * Holds one thread-safe map that callers share as a cache; it adds no logic of its own.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
