/*
 * Wraps a continuation and routes every resumeWith into tryResume, which reads a decision word
 * updated atomically. If the word is 0, the result is not delivered and the word becomes 2. If it
 * is 1, the completion is intercepted and resumed with the result. Any other value throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DeferredResumer extends ContinuationWrapper {
    private volatile int _decision$volatile;
    public static final AtomicIntegerFieldUpdater decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DeferredResumer.class, "_decision$volatile");

    public DeferredResumer(ContextChain contextChain, Continuation2 completion) {
        super(contextChain, completion);
    }

    @Override
    public final void resumeWith(Object parameter) {
        tryResume(parameter);
    }

    // Decision states: 0 undecided, 1 suspended (resume the caller here), 2 resumed before suspending.
    @Override
    public final void tryResume(Object parameter) {
        AtomicIntegerFieldUpdater updater;
        // The loop repeats only when the compare-and-set from 0 to 2 loses a race, and it rereads
        // the decision each time.
        do {
            updater = decisionUpdater;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                ResumeUtils.resume(ContextUtils.intercepted(completion),
                        ResultUtils.toResult(parameter));
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }
}
