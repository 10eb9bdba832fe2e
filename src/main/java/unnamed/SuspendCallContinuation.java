/*
 * The resumption point for a suspending call on SuspendWorker. invokeSuspend saves the resumed
 * value in result, flags stateFlags, and re-enters runSuspend with this object as the continuation
 * and null for the other arguments.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl2 {
    public ListsHolder responseHandler;
    public final SuspendWorker worker;
    public StateMachine stateMachine;
    public Object intermediateValue;
    public FlowCollector flowCollector;
    public ResultHolder resultHolder;
    public int pendingIndex;
    public Object result;
    public int stateFlags;
    public SuspendWorker primaryRef;
    public CacheKey secondaryRef;

    public SuspendCallContinuation(SuspendWorker suspendWorker, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.worker = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is bit 31 alone, so OR-ing it sets that bit and keeps the lower bits:
        // 2 becomes -2147483646.
        this.stateFlags |= Integer.MIN_VALUE;
        return SuspendWorker.runSuspend(this.worker, null, null, null, null, null, null, this);
    }
}
