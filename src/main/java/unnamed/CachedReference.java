package unnamed;

import java.lang.ref.SoftReference;

/**
 * The referent may be cleared under memory pressure, so reads must handle null.
 */
public final class CachedReference  {
      // Softly reachable cached value, shared across threads
      public volatile SoftReference cachedRef;
   }
