/*
 * Lets concurrent callers of apply settle on one decision. The first compare-and-set from
 * SessionStore.UNDECIDED to a proposed value fixes it for good, and every caller returns that
 * value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazyConsensus extends AbstractIdentifiable {
    /**
     * The name string must match the volatile field below; a mismatch fails when the class is
     * initialized.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyConsensus.class, Object.class, "_consensus$volatile");
    private volatile Object _consensus$volatile = SessionStore.UNDECIDED;

    @Override
    public final Object apply(Object obj) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
        Object obj2 = atomicReferenceFieldUpdater.get(this);
        MultiActionHandler multiActionHandler = SessionStore.UNDECIDED;
        if (obj2 == multiActionHandler) {
            // Several threads can propose at once; a losing proposal is discarded and the loop
            // returns the winner.
            MultiActionHandler multiActionHandlerPropose = propose(obj);
            // The first successful proposal wins; later callers adopt it.
            while (true) {
                obj2 = atomicReferenceFieldUpdater.get(this);
                if (obj2 != multiActionHandler) {
                    break;
                }
                if (atomicReferenceFieldUpdater.compareAndSet(this, multiActionHandler, multiActionHandlerPropose)) {
                    obj2 = multiActionHandlerPropose;
                    break;
                }
            }
        }
        // Runs on every apply with the decided value, not only in the thread that decided it.
        onDecided(obj, obj2);
        return obj2;
    }

    public abstract void onDecided(Object obj, Object obj2);

    public abstract MultiActionHandler propose(Object obj);
}
