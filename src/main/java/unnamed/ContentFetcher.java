/*
 * Fetches a value as a Kotlin suspend-style call that takes a Continuation.
 */
package unnamed;

public interface ContentFetcher {
    Object fetch(kotlin.coroutines.Continuation continuation);
}
