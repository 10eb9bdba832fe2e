/*
 * A continuation used with CalendarKt.resume. When resumed, it saves the incoming value in result,
 * sets the flag in label, re-enters CalendarKt.resume with itself, and reports COROUTINE_SUSPENDED
 * to its caller.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        CalendarKt.resume(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendingContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
