/*
 * Wraps a continuation so a result can arrive either before or after the caller decides to
 * suspend, using one volatile result slot changed by compare-and-set. resumeWith stores a value
 * into an UNDECIDED slot. If getOrThrow has already marked the slot COROUTINE_SUSPENDED,
 * resumeWith switches it to RESUMED and resumes the delegate instead. getOrThrow returns the
 * stored value, throws a stored failure, or returns COROUTINE_SUSPENDED when no result is there
 * yet. A second resume throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation2, CoroutineFrame {
    /**
     * The updater targets the volatile result field by name, so renaming that field makes class
     * initialization fail.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation2 delegate;
    private volatile Object result;

    public SafeContinuation(Continuation2 delegate, CoroutineSingletons initialResult) {
        this.delegate = delegate;
        this.result = initialResult;
    }

    public final Object getOrThrow() {
        try {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = resultUpdater;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                do {
                    // Winning this compare-and-set means no result has arrived, so the caller
                    // suspends and a later resumeWith forwards the result to the delegate.
                    if (updater.compareAndSet(this, undecided, suspended)) {
                        return suspended;
                    }
                } while (updater.get(this) == undecided);
                current = this.result;
            }
            // RESUMED is reported as suspended as well, because the value went straight to the
            // delegate.
            if (current == CoroutineSingletons.RESUMED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            if (!(current instanceof FailureResult)) {
                return current;
            }
            // A FailureResult is unwrapped and its exception thrown, and every other value is
            // returned as is.
            throw ((FailureResult) current).exception;
        } catch (Throwable throwable) {
            rethrow(throwable);
            // rethrow always throws. This statement only satisfies Java's rule that the catch
            // block must not complete normally.
            throw null;
        }
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        Continuation2 delegate = this.delegate;
        if (delegate instanceof CoroutineFrame) {
            return (CoroutineFrame) delegate;
        }
        return null;
    }

    @Override
    public final ContextChain getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object value) {
        do {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current != undecided) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (current != suspended) {
                    // Any state other than UNDECIDED and COROUTINE_SUSPENDED, such as a stored
                    // value or RESUMED, means the continuation was already resumed once.
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater updater = resultUpdater;
                CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                do {
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        this.delegate.resumeWith(value);
                        return;
                    }
                } while (updater.get(this) == suspended);
            }
        } while (!resultUpdater.compareAndSet(this, CoroutineSingletons.UNDECIDED, value));
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
