/*
 * Continuation that resumes a FlowEmitter's emit: when the suspended work completes, it records
 * the result and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation5 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final FlowEmitter emitter;

    public EmitContinuation5(FlowEmitter flowEmitter, Continuation2 continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit makes label negative while keeping its lower bits, and that flag
        // travels into emit together with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
