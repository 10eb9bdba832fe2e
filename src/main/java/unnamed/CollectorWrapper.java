/*
 * Forwards each emitted value into the channel of the wrapped ChannelFlowValue.
 */
package unnamed;

public final class CollectorWrapper implements ValueEmitter2 {
    public final FlowValue source;

    public CollectorWrapper(FlowValue flowValue) {
        this.source = flowValue;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        Object sendResult = ((ChannelFlowValue) this.source).channel.send(continuation2, obj);
        // Passes the suspend marker up so the caller suspends; otherwise it reports completion
        // with Unit.
        return sendResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sendResult : Unit.INSTANCE;
    }
}
