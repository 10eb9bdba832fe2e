/*
 * Creates a continuation for the block in the constructor, and T starts it by resuming through its
 * interceptor with pk1.a.
 */
package unnamed;

public final class SuspendRunner extends gd1 {
    public final Continuation2 state;

    public SuspendRunner(final ContextChain context, final BinaryFunction block) {
     super(context, false);
        this.state = ContextUtils.createCoroutine(this, this, block);
    }

    @Override
    public final void T() {
        final Continuation2 state = this.state;
        try {
            ContinuationUtils.resumeWithUnit(ContextUtils.intercept(state), pk1.a);
        } catch (final Throwable t) {
            // A failure at start is recorded through resumeWith as a failed result, then rethrown.
            this.resumeWith(ResultUtils.failure(t));
            throw t;
        }
    }
}
