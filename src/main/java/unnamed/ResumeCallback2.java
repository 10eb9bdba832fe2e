/*
 * Bridges a result callback to an AwaitingContinuation. Kind 0 resumes it with the result value.
 * Any other kind treats the result as a Throwable and resumes with a failure built by
 * ResultUtils.toFailure. Both kinds ignore the call once the continuation has completed, so only
 * the first delivery takes effect.
 */
package unnamed;

public final class ResumeCallback2 implements ResultListener {
    public final AwaitingContinuation continuation;
    public final int kind;

    public ResumeCallback2(AwaitingContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0: {
                AwaitingContinuation continuation = this.continuation;
                if (continuation.isCompleted()) {
                    return;
                }
                continuation.resumeWith(result);
                return;
            }
            default: {
                // A non-Throwable result throws ClassCastException here, before the completion
                // check runs.
                Throwable error = (Throwable) result;
                AwaitingContinuation continuation = this.continuation;
                if (!continuation.isCompleted()) {
                    Intrinsics.checkNotNull(error);
                    continuation.resumeWith(ResultUtils.toFailure(error));
                    return;
                }
                return;
            }
        }
    }
}
