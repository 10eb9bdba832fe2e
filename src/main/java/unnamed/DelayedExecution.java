/*
 * A task that schedules the same key again through its owner's scheduler, with the attempt count
 * raised by one, and always returns null.
 */
package unnamed;

public final class DelayedExecution implements Executable {
    public final LogStoreWrapper owner;
    public final TaskKey key;
    public final int attempt;

    public DelayedExecution(LogStoreWrapper logStoreWrapper, TaskKey taskKey, int i) {
        this.owner = logStoreWrapper;
        this.key = taskKey;
        this.attempt = i;
    }

    @Override
    public final Object execute() {
        // Attempt 2 is rescheduled as 3. There is no upper bound, so Integer.MAX_VALUE would wrap
        // to a negative count.
        int nextAttempt = this.attempt + 1;
        this.owner.scheduler.schedule(this.key, nextAttempt, false);
        return null;
    }
}
