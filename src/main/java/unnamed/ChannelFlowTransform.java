/*
 * Collects a wrapped flow either directly or through the superclass's channel-based collection,
 * with subclasses supplying the actual emitting logic in doCollect. When field b equals -3,
 * collect merges the caller's context with the stored context a: if the merge changes nothing it
 * runs doCollect in place, and if only elements other than the dispatcher differ it runs doCollect
 * under the merged context. Every other case falls through to super.collect. d feeds a producer
 * scope by wrapping it in a CollectorWrapper. Any result other than COROUTINE_SUSPENDED is
 * replaced by pk1.a.
 */
package unnamed;

public abstract class ChannelFlowTransform extends wk {

    public final Flow3 flow;

    public ChannelFlowTransform(final Flow3 flow, final tr coroutineContext, final int capacity, final OverflowPolicy overflowPolicy) {
        super(coroutineContext, capacity, overflowPolicy);
        this.flow = flow;
    }

    public abstract Object doCollect(final ValueEmitter2 flowCollector, final Continuation2 continuation);

    @Override
    public final Object collect(final ValueEmitter2 collector, final Continuation2 continuation) {
        final pk1 instance = pk1.a;
        if (this.b == -3) {
            final tr context = continuation.getContext();
            final Boolean value = false;
            final OperatorFunction operator = OperatorFunction.FUNCTION_1;
            final tr context2 = this.a;
            tr newContext;
            // The fold over the stored context picks how the two are merged: plain plus when it
            // yields false, combineContexts otherwise.
            if (!(Boolean) context2.fold(value, operator)) {
                newContext = context.plus(context2);
            } else {
                newContext = IntrinsicsUtils.combineContexts(context, context2, false);
            }
            // Unchanged context: collect in place
            if (oi0.e(newContext, context)) {
                final Object doCollect = this.doCollect(collector, continuation);
                if (doCollect != gs.COROUTINE_SUSPENDED) {
                    return instance;
                }
                return doCollect;
            } else {
                // Same dispatcher: collect under the new context without leaving the current one's dispatcher
                final EmptyKeyframeList dispatcherKey = EmptyKeyframeList.DISPATCHER_KEY;
                if (oi0.e(newContext.get(dispatcherKey), context.get(dispatcherKey))) {
                    final tr collectorContext = continuation.getContext();
                    ValueEmitter2 collector2 = collector;
                    // Collectors that are already a CollectorWrapper or NoOpFlowCollector pass
                    // through unchanged; any other collector is wrapped together with the caller's
                    // own context.
                    if (!(collector instanceof CollectorWrapper ? true : collector instanceof NoOpFlowCollector)) {
                        collector2 = new ContextPreservingCollector(collector, collectorContext);
                    }
                    final CollectLambda lambda = new CollectLambda(this, null);
                    final Object result = oi0.S(newContext, collector2, oi0.N(newContext), lambda, continuation);
                    if (result != gs.COROUTINE_SUSPENDED) {
                        return instance;
                    }
                    return result;
                }
            }
        }
        // Reached when b is not -3, or when the merged context names a different dispatcher than
        // the caller's.
        final Object collect = super.collect(collector, continuation);
        if (collect != gs.COROUTINE_SUSPENDED) {
            return instance;
        }
        return collect;
    }

    @Override
    public final Object d(final FlowValue producerScope, final Continuation2 continuation) {
        // The producer scope is adapted into a collector, so doCollect emits straight into it.
        final Object doCollect = this.doCollect(new CollectorWrapper(producerScope), continuation);
        if (doCollect == gs.COROUTINE_SUSPENDED) {
            return doCollect;
        }
        return pk1.a;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
