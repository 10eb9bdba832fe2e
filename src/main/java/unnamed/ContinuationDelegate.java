/*
 * Wraps a continuation so that it reports the supplied context chain instead of its own. Results
 * are forwarded unchanged to the wrapped continuation. The caller frame is the wrapped
 * continuation when it is itself a CoroutineFrame, and null otherwise.
 */
package unnamed;

public final class ContinuationDelegate implements Continuation2, CoroutineFrame {
    public final Continuation2 delegate;
    public final ContextChain context;

    public ContinuationDelegate(ContextChain contextChain, Continuation2 continuation) {
        this.delegate = continuation;
        this.context = contextChain;
    }

    @Override 
    public final CoroutineFrame getCallerFrame() {
        Continuation2 continuation = this.delegate;
        if (continuation instanceof CoroutineFrame) {
            return (CoroutineFrame) continuation;
        }
        return null;
    }

    @Override 
    public final ContextChain getContext() {
        return this.context;
    }

    @Override 
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
