/*
 * Keeps the suspended state of CalendarKt.awaitResult. invokeSuspend stores the resumed result and
 * sets the sign bit of label. It then calls awaitResult again with this object, passing 0L and
 * null for the other two arguments.
 */
package unnamed;

public final class CalendarContinuation extends ContinuationImpl2 {
    public SerializableValueHolder state;
    public Object result;
    public int label;
    public BinaryFunction callback;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CalendarKt.awaitResult(0L, null, this);
    }

    public CalendarContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
