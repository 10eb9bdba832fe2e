/*
 * Holds a fixed map from header name to a list of header values. On the first getHeaders call it
 * builds, and then caches, a map from each name to its comma-joined string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements HeaderSource {
   public final Map headers;
   public volatile Map cachedHeaders;

   public LazyHeaders(Map headers) {
      // This is a read-only view of the caller's map, so later changes made through the caller's
      // own map still show through, until the cached map is first built.
      this.headers = Collections.unmodifiableMap(headers);
   }

   /**
    * A header whose joined value is empty is left out of the result.
    */
   public HashMap buildHeaders() {
      HashMap result = new HashMap();

      for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
         String value = stringify((List) entry.getValue());
         if (!TextUtils.isEmpty(value)) {
            result.put(entry.getKey(), value);
         }
      }

      return result;
   }

   // Joins the non-empty values of one header with commas
   private String stringify(List values) {
      // Empty values are skipped and a comma follows each kept value not at the last index, so
      // ["a", "", "b"] becomes "a,b".
      StringBuilder result = new StringBuilder();
      int i = 0;

      for (int size = values.size(); i < size; i++) {
         String value = ((HeaderValue) values.get(i)).value;
         if (!TextUtils.isEmpty(value)) {
            result.append(value);
            if (i != values.size() - 1) {
               result.append(',');
            }
         }
      }

      return result.toString();
   }

   public Map getHeaders() {
      // Double-checked locking: the volatile field makes sure other threads see the fully built
      // map once it is assigned, and the map is built at most once.
      if (this.cachedHeaders == null) {
         synchronized(this) {
            if (this.cachedHeaders == null) {
               this.cachedHeaders = Collections.unmodifiableMap(this.buildHeaders());
            }
         }
      }

      return this.cachedHeaders;
   }

   /**
    * Equality and hashCode use only the source headers, never the cached map.
    */
   public boolean equals(Object o) {
      if (!(o instanceof LazyHeaders)) {
         return false;
      } else {
         LazyHeaders other = (LazyHeaders)o;
         return this.headers.equals(other.headers);
      }
   }

   public int hashCode() {
      return this.headers.hashCode();
   }

   public String toString() {
      return "LazyHeaders{headers=" + this.headers + '}';
   }
}
