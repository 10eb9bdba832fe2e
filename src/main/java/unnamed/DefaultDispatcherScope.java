/*
 * Shared singleton coroutine scope whose context is the empty context, carrying no elements.
 */
package unnamed;

public final class DefaultDispatcherScope implements CoroutineScope {
    public static final DefaultDispatcherScope INSTANCE = new DefaultDispatcherScope();

    @Override
    public final ContextChain getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
