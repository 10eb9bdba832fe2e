/*
 * Combines Flow2 and ValueEmitter2, adding accepts and reset and redeclaring emit with a
 * SuspendCallback continuation.
 */
package unnamed;

public interface ValueEmitter extends Flow2, ValueEmitter2 {
   boolean accepts(Object value);

   void reset();

   @Override
   Object emit(Object value, SuspendCallback continuation);
}
