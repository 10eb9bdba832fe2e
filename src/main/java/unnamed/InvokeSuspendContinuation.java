/*
 * Continuation that, when resumed, saves the result, sets the top bit of label and calls
 * SessionStore.emitAll again with itself, returning whatever that call returns.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl2 {
    public ValueEmitter2 collector;
    public int label;
    public boolean started;
    public ValueChannel source;
    public ChannelCursor sink;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionStore.emitAll(null, null, false, this);
    }

    public InvokeSuspendContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
