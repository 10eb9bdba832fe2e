/*
 * Holds the suspended state of an Emitter.emit call. invokeSuspend stores the result, sets the
 * sign bit of label, and calls emit again with this continuation so emit can resume where it
 * stopped.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl2 {
    public Emitter savedEmitter;
    public Object result;
    public int label;
    public Object savedValue;
    public final Emitter flow;

    public EmitContinuation3(Emitter emitter, Continuation2 continuation2) {
        super(continuation2);
        this.flow = emitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
