/*
 * Immutable pair of an int index and a value that may be null, with value-based equals, hashCode
 * and toString.
 */
package unnamed;

public final class IndexedValue {
   public final int index;
   public final Object value;

   public IndexedValue(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   /**
    * Two instances are equal when the indexes match and the values compare equal through
    * Intrinsics.areEqual.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof IndexedValue)) {
            return false;
         }

         IndexedValue that = (IndexedValue)other;
         if(this.index != that.index) {
            return false;
         }

         if(!kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Combines as 31 * index + value hash, with a null value counting as 0, e.g. index 2 and
      // value "a" (hash 97) give 62 + 97 = 159.
      int indexHash = (this.index)*31;
      Object value = this.value;
      int valueHash;
      if(value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      return indexHash + valueHash;
   }

   /**
    * Renders e.g. IndexedValue(index=2, value=a).
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("IndexedValue(index=");
      builder.append(this.index);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
