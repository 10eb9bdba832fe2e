/*
 * Holds the suspended state of one collect call on a flow. Resuming it stores the result and calls
 * collect again on the same flow, with itself as the continuation.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationImpl2 {
    public WrappedCollector collector;
    public final BaseFlow flow;
    public Object result;
    public int label;

    public FlowCollectorContinuation(BaseFlow thisFlow, Continuation2 completion) {
        super(completion);
        this.flow = thisFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks that collect is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
