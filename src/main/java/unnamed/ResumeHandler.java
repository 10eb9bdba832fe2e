/*
 * An atomic step that moves a node's next link off this handler. On success the link points to the
 * scope node; on failure it points to pendingValue. propose allows the step only while the parent
 * job's state is still the expected one. onDecided then compare-and-sets the link, and on success
 * finishes adding pendingValue to the scope node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ResumeHandler extends LazyConsensus {
    public final StatefulJob parent;
    public final ScopeHolder expectedState;
    public final JobParent nextNode;

    public ImmediateJob pendingValue;

    public ResumeHandler(JobParent scope, StatefulJob parent, ScopeHolder expectedState) {
        this.parent = parent;
        this.expectedState = expectedState;
        this.nextNode = scope;
    }

    @Override
    public final MultiActionHandler propose(Object opSpec) {
        // Returning null lets the step go ahead. The failure marker is returned once the parent's
        // state is no longer the expected one.
        if (this.parent.currentState() == this.expectedState) {
            return null;
        }
        return RuntimeChecks.CONDITION_FAILED;
    }

    @Override
    public final void onDecided(Object opSpec, Object failure) {
        LinkedNode node = (LinkedNode) opSpec;
        LinkedNode update;
        boolean success = (failure == null);

        final LinkedNode parentNode = this.nextNode;
        if (success) {
            update = parentNode;
        } else {
            update = this.pendingValue;
        }

        // With nothing to install, the link is left as it is.
        if (update != null) {
            final AtomicReferenceFieldUpdater updated = LinkedNode.NEXT_UPDATER;
            // Retries the swap while the node still points to this handler. If another thread has
            // changed the link, the step gives up.
            while (true) {
                if (updated.compareAndSet(node, this, update)) {
                    if (success) {
                        ImmediateJob job = this.pendingValue;
                        // pendingValue must already be set when the step succeeds.
                        RuntimeChecks.checkNotNull(job);

                        parentNode.completeAdd(job);
                    }
                    return;
                }
                if (updated.get(node) != this) {
                    return;
                }
            }
        }
    }
}
