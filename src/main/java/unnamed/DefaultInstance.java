/*
 * A singleton key object for looking up one element in a Kotlin coroutine context.
 */
package unnamed;

public final class DefaultInstance implements kotlin.coroutines.CoroutineContext.Key {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
