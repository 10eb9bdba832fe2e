/*
 * Resume point for a suspended call to CalendarKt.execute. invokeSuspend keeps the resumed value
 * in result, flags the continuation, and calls execute again with itself as the only non-null
 * argument.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl2 {
    public Object savedState;
    public String title;
    public String text;
    public Object owner;
    public Object result;
    public int suspendFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.suspendFlags |= Integer.MIN_VALUE;
        return CalendarKt.execute(null, null, null, null, null, null, this);
    }

    public SuspendContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
