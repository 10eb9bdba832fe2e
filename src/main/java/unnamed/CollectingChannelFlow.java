/*
 * Channel flow transform that collects its upstream flow directly. create makes a copy with new
 * context, capacity and overflow settings, produceImpl hands back the same upstream, and doCollect
 * forwards each value to the emitter.
 */
package unnamed;

public final class CollectingChannelFlow extends ChannelFlowTransform {
    // Bits 2, 4 and 8 of defaults select the default context, capacity and overflow policy
    public CollectingChannelFlow(Flow3 flow, FlowContext coroutineContext, int i, OverflowPolicy overflowPolicy, int defaults) {
        // For example, defaults = 6 sets bits 2 and 4, which gives EmptyContext and capacity -3
        // while keeping the given overflowPolicy.
        super(flow,
                (defaults & 2) != 0 ? EmptyContext.INSTANCE : coroutineContext,
                (defaults & 4) != 0 ? -3 : i,
                (defaults & 8) != 0 ? OverflowPolicy.SUSPEND : overflowPolicy);
    }

    public CollectingChannelFlow(Flow3 flow, CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        super(flow, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        return new CollectingChannelFlow(this.flow, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final Flow3 produceImpl() {
        return this.flow;
    }

    @Override
    public final Object doCollect(ValueEmitter2 valueEmitter2, Continuation2 continuation2) {
        Object collect = this.flow.collect(valueEmitter2, continuation2);
        // Passing COROUTINE_SUSPENDED through makes the caller suspend; any other return from
        // collect is replaced by Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
