/*
 * Holds one static, process-wide HashMap, created empty with zero initial capacity and shared by
 * every user of the class.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheHolder {
   public static final HashMap cache = new HashMap<>(0);
}
