/*
 * A channel flow that collects by running the stored suspend lambda inside a new coroutine scope,
 * through a SuspendingAction bound to this flow and the collector. create rebuilds it with the
 * same lambda and upstream flow but with a new context, capacity and overflow policy.
 */
package unnamed;

public final class RunCoroutineImpl extends ChannelFlowTransform {
    public final SuspendLambda scope;

    public RunCoroutineImpl(Function3 coroutine, Flow3 flow, CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
        this.scope = (SuspendLambda) coroutine;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int capacity, OverflowPolicy onBufferOverflow) {
        return new RunCoroutineImpl((Function3) this.scope, this.flow, coroutineContext, capacity, onBufferOverflow);
    }

    @Override
    public final Object doCollect(ValueEmitter2 scope, Continuation2 continuation) {
        Object g = ApiEndpoints.coroutineScope(new SuspendingAction(this, scope, null), continuation);
        // The suspension marker is passed up unchanged so the caller suspends, and any other
        // result is replaced by Unit.
        return g == CoroutineSingletons.COROUTINE_SUSPENDED ? g : Unit.Instance;
    }
}
