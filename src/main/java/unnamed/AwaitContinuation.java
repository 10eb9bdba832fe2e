/*
 * Continuation bound to an awaited job. The exception it reports is taken from that job's state
 * when the state carries one, and otherwise it falls back to the cancellation exception of the job
 * passed in.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuation {
    public final Job job;

    public AwaitContinuation(Continuation2 continuation, Job job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final Throwable getContinuationException(Job thisJob) {
        // The holder's root cause wins over a CompletedExceptionally cause. A holder with a null
        // root cause falls through to the next check.
        Object obj = job.getState();
        if (obj instanceof ExceptionHolder) {
            Throwable th = ((ExceptionHolder) obj).getRootCause();
            if (th != null) {
                return th;
            }
        }
        if (obj instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) obj).cause;
        }
        return thisJob.getCancellationException();
    }

    @Override
    public final String getTypeName() {
        return "AwaitContinuation";
    }
}
