/*
 * Continuation that resumes Emitter.emit: invokeSuspend stores the resumed result, sets the top
 * bit of suspendState, and calls emit again with 0 and this continuation.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationImpl2 {
    public Object result;
    public final Emitter emitter;
    public int suspendState;

    public SuspendResultContinuation(Emitter emitter, Continuation2 continuation2) {
        super(continuation2);
        this.emitter = emitter;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.emitter.emit(0, this);
    }
}
