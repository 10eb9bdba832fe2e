/*
 * Runs when a watched child ends and moves the parent on to the next child, or finishes the parent
 * once no child is left. Each step builds a new handler of this class for the next child. The
 * parent, exception holder and proposed update are carried unchanged down the chain.
 */
package unnamed;

public final class ChildContinuationHandler extends JobParent {
    public final kj0 parent;
    public final ExceptionHolder child;
    public final ChildCancelHandler continuation;
    public final Object proposedUpdate;

    public ChildContinuationHandler(kj0 job, ExceptionHolder exceptionHolder, ChildCancelHandler childCancelHandler, Object update) {
        this.parent = job;
        this.child = exceptionHolder;
        this.continuation = childCancelHandler;
        this.proposedUpdate = update;
    }

    @Override
    public final void onCancelled(Throwable th) {
        kj0 job = this.parent;
        ChildCancelHandler newHandler = this.continuation;
        ExceptionHolder continuation = this.child;
        Object update = this.proposedUpdate;
        job.getClass();
        ChildCancelHandler nextChild = kj0.Q(newHandler);
        // Wait on the next child; only when none is left does the parent continue completing
        if (nextChild != null) {
            do {
                // Any result other than tv0.a ends this call and leaves the rest of the chain to
                // the handler just passed in. tv0.a moves on to the following child.
                if (oi0.H(nextChild.job, false, new ChildContinuationHandler(job, continuation, nextChild, update), 1) != tv0.a) {
                    return;
                }
                nextChild = kj0.Q(nextChild);
            } while (nextChild != null);
        }
        job.o(job.B(continuation, update));
    }
}
