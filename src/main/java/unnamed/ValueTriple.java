/*
 * An immutable, serializable triple whose equality, hash and text form cover all three components
 * in order.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ValueTriple<A, B, C> implements Serializable {
   public final A component1;

   public final B component2;

   public final C component3;

   public ValueTriple(A first, B second, C third) {
      this.component1 = first;
      this.component2 = second;
      this.component3 = third;
   }

   public boolean equals(Object other) {
      // The same reference is equal at once. Otherwise the other object must be a ValueTriple
      // whose components each match by Intrinsics.areEqual, which treats two nulls as equal.
      if (this != other) {
         boolean matches;
         if (other instanceof ValueTriple) {
            if (Intrinsics.areEqual(this.component1, ((ValueTriple)other).component1)) {
               if (!Intrinsics.areEqual(this.component2, ((ValueTriple)other).component2)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.component3, ((ValueTriple)other).component3)) {
                  return false;
               }

               matches = true;
            } else {
               matches = false;
            }

            if (!matches) {
               return false;
            }
         } else {
            matches = false;
            if (!matches) {
               return false;
            }
         }
      }

      return true;
   }

   public int hashCode() {
      Object value = this.component1;
      int lastHash = 0;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      value = this.component2;
      if (value == null) {
         // A null component counts as hash 0, so the result is ((h1 * 31 + h2) * 31) + h3; hashes
         // 1, 2 and 3 give 33 * 31 + 3 = 1026.
         result = result * 31 * 31;
      } else {
         result = (result * 31 + value.hashCode()) * 31;
      }

      value = this.component3;
      if (value != null) {
         lastHash = value.hashCode();
      }

      return result + lastHash;
   }

   public String toString() {
      // Produces "(a, b, c)", with null components printed as null.
      return "(" + this.component1 + ", " + this.component2 + ", " + this.component3 + ')';
   }
}
