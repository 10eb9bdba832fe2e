/*
 * A continuation that, when resumed, stores the result and calls Emitter.emit again with a null
 * value and itself.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl2 {
    public final Emitter emitter;
    public int label;
    public Object result;

    public EmitContinuation2(Emitter emitter, Continuation2 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the other bits; for example,
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
