/*
 * A job passed true by its base constructor and attached to its parent context. At construction it
 * works out whether any ancestor reports itself as top level, and it always reports itself as
 * independent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ScopedJob extends Job implements CompletableJobContract {
    public final boolean topLevel;

    public ScopedJob(ParentContext parentContext) {
        super(true);
        boolean result = true;
        initParentJob(parentContext);
        // The parent handle is read through the base class's field updater after initParentJob.
        // Only a ChildLink handle leads to a parent job.
        AtomicReferenceFieldUpdater updater = Job.parentHandleUpdater;
        ParentHandle handle = (ParentHandle) updater.get(this);
        HandleNode node;
        if (handle instanceof ChildLink) {
            node = (ChildLink) handle;
        } else {
            node = null;
        }
        if (node != null) {
            // Walk up the parent chain looking for a job that reports itself as top level
            Job job = node.getJob();
            while (true) {
                // Only ancestors are tested, starting with the direct parent's job; this job's own
                // flag is not yet set.
                if (job.isTopLevel()) {
                    topLevel = result;
                    return;
                }
                ParentHandle parentHandle = (ParentHandle) updater.get(job);
                HandleNode parentNode;
                if (parentHandle instanceof ChildLink) {
                    parentNode = (ChildLink) parentHandle;
                } else {
                    parentNode = null;
                }
                if (parentNode == null) {
                    break;
                }
                job = parentNode.getJob();
            }
        }
        // Reached when there is no ChildLink parent or the chain ends without a top-level job.
        result = false;
        topLevel = result;
    }

    @Override
    public final boolean isTopLevel() {
        return this.topLevel;
    }

    @Override
    public final boolean isIndependent() {
        return true;
    }
}
