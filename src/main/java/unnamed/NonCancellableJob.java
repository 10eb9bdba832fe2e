/*
 * A job that stays active forever and ignores cancellation. cancel does nothing, the job reports
 * itself active and never cancelled, has no parent, and cannot be started. Handler registrations
 * return the shared tv0.a without keeping the handler. Asking for its cancellation exception or
 * calling r throws, since there is no cancellation to report or wait for. INSTANCE is one shared
 * instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends ContextElement implements ParentContext {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(ByteArrayPool.h);

    @Override
    public final Disposable C(jb0 handler) {
        return tv0.a;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final CancellationException g() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final ParentContext getParent() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean start() {
        // Returns false because there is nothing to start; the job is already active.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final Disposable w(boolean firstFlag, boolean secondFlag, ht handler) {
        return tv0.a;
    }

    @Override
    public final CoroutineJob invokeOnJobCompletion(kj0 child) {
        return tv0.a;
    }

    @Override
    public final Object r(ContinuationImpl2 continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    public NonCancellableJob(ContextKey contextKey) {
        super(contextKey);
    }
}
