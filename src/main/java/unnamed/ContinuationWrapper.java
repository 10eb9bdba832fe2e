/*
 * A continuation that passes its outcome on to a completion continuation, running each result
 * through ResultUtils.recoverResult first. resumeCancellable goes through the intercepted
 * completion, while afterResume resumes the completion directly.
 */
package unnamed;

public class ContinuationWrapper extends CoroutineImpl implements CoroutineFrame {
    public final Continuation2 completion;

    public ContinuationWrapper(ContextChain contextChain, Continuation2 continuation2) {
        super(contextChain, true);
        this.completion = continuation2;
    }

    @Override // unnamed.CoroutineFrame
    public final CoroutineFrame getCallerFrame() {
        // The completion is exposed as the caller frame only when it is itself a CoroutineFrame;
        // otherwise the result is null.
        Continuation2 continuation2 = this.completion;
        if (continuation2 instanceof CoroutineFrame) {
            return (CoroutineFrame) continuation2;
        }
        return null;
    }

    @Override // unnamed.CoroutineImpl
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public void resumeCancellable(Object obj) {
        ResumeUtils.resumeCancellable(ContextUtils.intercepted(this.completion), ResultUtils.recoverResult(obj));
    }

    @Override
    public void afterResume(Object obj) {
        this.completion.resumeWith(ResultUtils.recoverResult(obj));
    }
}
