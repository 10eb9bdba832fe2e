/*
 * Grows a char array on demand; size and snapshot expose only the first length chars.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends CharSink {
   public char[] chars;
   public int length;

   public int size() {
      return this.length;
   }

   public Object snapshot() {
      char[] copy = Arrays.copyOf(this.chars, this.length);
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      return copy;
   }

   public void ensureCapacity(int capacity) {
      if (this.chars.length < capacity) {
         // Grows to double the current size or to the requested capacity, whichever is larger:
         // with size 10, capacity 15 gives 20 and capacity 25 gives 25.
         int newSize = this.chars.length * 2;
         if (capacity >= newSize) {
            newSize = capacity;
         }

         char[] grown = Arrays.copyOf(this.chars, newSize);
         Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
         this.chars = grown;
      }

   }
}
