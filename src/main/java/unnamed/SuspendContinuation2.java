/*
 * Continuation that resumes a SemaphoreAcquirer's fetch: it keeps the outer continuation, records
 * the value it is resumed with and calls fetch again with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl2 {
    public Object savedValue;
    public PendingValue pendingValue;
    public Object result;
    public int sign;
    public final SemaphoreAcquirer acquirer;

    public SuspendContinuation2(SemaphoreAcquirer semaphoreAcquirer, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.acquirer = semaphoreAcquirer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit makes sign negative while keeping its lower bits, and that flag
        // goes into fetch together with this continuation.
        this.sign |= Integer.MIN_VALUE;
        return this.acquirer.fetch(this);
    }
}
