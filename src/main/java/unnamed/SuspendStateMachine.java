/*
 * Continuation frame that ResultUtils.process uses to keep its result, label and working
 * references across a suspension.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl2 {
    public int label;
    public Object result;
    public BinaryFunction function;
    public SerializableValueHolder owner;
    public Emitter scope;

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters process with
        // this frame and null for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return ResultUtils.process(null, null, this);
    }
}
