/*
 * Runs queued dispatch tasks one at a time and counts its users, calling shutdown when the count
 * falls to zero or below after shutdownRequested has been set. enqueue creates the queue on first
 * use and appends; processNextTask removes and runs the head. Subclasses supply timing, thread and
 * shutdown.
 */
package unnamed;

public abstract class TaskEventLoop extends xr {
    public static final int STATE_DEFAULT = 0;
    public long useCount;
    public boolean shutdownRequested;
    public TaskQueue queue;

    public final void enqueue(DispatchTask task) {
        TaskQueue queue = this.queue;
        if (queue == null) {
            queue = new TaskQueue();
            this.queue = queue;
        }

        queue.addLast(task);
    }

    /**
     * Returns false both before any task has been queued and when the queue is empty.
     */
    public final boolean processNextTask() {
        TaskQueue queue = this.queue;
        if (queue != null) {
            DispatchTask task = (DispatchTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }

            return false;
        }

        return false;
    }

    public abstract long nextTime();

    public abstract Thread getThread();

    @Override
    public final xr limitedParallelism(int taskCapacity) {
        BaseUrlProvider.checkParallelism(taskCapacity);
        return this;
    }

    public void scheduleResumeAfterDelay(long timeMillis, DelayedTask task) {
        ay.h.Z(timeMillis, task);
    }

    /**
     * Unconfined uses add 2^32, others add 1. One increment(false) and one decrement(false) bring
     * the count to 0 and call shutdown; increment(true) then decrement(true) also reach 0 but
     * never set shutdownRequested.
     */
    public final void incrementUseCount(boolean unconfined) {
        this.useCount += (unconfined ? 0x100000000L : 1L);
        if (!unconfined) {
            this.shutdownRequested = true;
        }
    }

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= (unconfined ? 0x100000000L : 1L);
        if (this.useCount <= 0 && this.shutdownRequested) {
            this.shutdown();
        }
    }

    public abstract void shutdown();
}
