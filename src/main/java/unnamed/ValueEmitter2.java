/*
 * Receives values one at a time through a suspending emit taking a Continuation.
 */
package unnamed;

public interface ValueEmitter2 {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);

}
