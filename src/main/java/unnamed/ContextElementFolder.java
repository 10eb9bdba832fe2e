/*
 * Folds over the elements of a coroutine context, comparing each with the element stored under the
 * same key in state.collectContext; the running count arrives as acc and the updated count is
 * returned. For the ByteArrayPool.key element it instead checks that the emitting scope descends
 * from the recorded scope through ContinuationWrapper layers only, and throws
 * IllegalStateException otherwise.
 */
package unnamed;

public final class ContextElementFolder extends Lambda implements Function2 {
    public final CoroutineState state;

    public ContextElementFolder(CoroutineState coroutineState) {
        super(2);
        this.state = coroutineState;
    }

    @Override
    public final Object invoke(Object acc, Object _elem) {
        int index = ((Number) acc).intValue();
        ContextElement2 element = (ContextElement2) _elem;
        ContextKey key = element.getKey();
        ContextElement2 last = state.collectContext.get(key);
        if (key != ByteArrayPool.key) {
            if (element != last) {
                // Once set, the count stays negative: acc 2 followed by a mismatch gives
                // Integer.MIN_VALUE, and a later match gives Integer.MIN_VALUE + 1.
                index = Integer.MIN_VALUE;
            } else {
                index++;
            }
            return index;
        }
        CoroutineScope expected = (CoroutineScope) last;
        CoroutineScope child = (CoroutineScope) element;
        // walk up through wrapping scopes until the expected parent or a non-wrapper is reached
        while (true) {
            if (child == null) {
                break;
            }
            if (child == expected || !(child instanceof ContinuationWrapper)) {
                break;
            }
            child = child.getParent();
        }
        if (child != expected) {
            String message = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + child + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
            throw new IllegalStateException(message.toString());
        }
        // With no recorded scope and a null element the walk ends equal, and the count is returned
        // without adding one.
        return expected != null ? index + 1 : index;
    }
}
