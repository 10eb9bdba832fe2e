/*
 * Enum with one constant, MergePathsApi19, and a no-argument constructor.
 */
package unnamed;

public enum PathOperationType {
   MergePathsApi19;

   private PathOperationType() {
   }
}
