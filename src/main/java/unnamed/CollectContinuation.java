/*
 * Holds the suspended state of a collect call between suspensions, keeping the upstream, the
 * collector and the resume label so the call can continue.
 */
package unnamed;

/** Continuation that is used by 'collect(){}' flow sources. */
public final class CollectContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public FlowSource upstream;
    public ValueEmitter2 collector;
    public final FlowSource flow;

    public CollectContinuation(FlowSource flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the top bit flags a resumption before collect is re-entered with this
        // continuation and a null collector.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
