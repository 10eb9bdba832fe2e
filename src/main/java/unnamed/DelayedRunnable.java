/*
 * Wraps a timeout coroutine as a delayed task. The superclass keeps the time, and run hands
 * control straight to the coroutine.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask {

    public final TimeoutCoroutine task;

    public DelayedRunnable(long time, TimeoutCoroutine task) {
        super(time);
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        return super.toString() + task;
    }
}
