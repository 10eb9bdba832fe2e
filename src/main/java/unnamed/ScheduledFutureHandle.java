/*
 * Wraps a ScheduledFuture as a DisposableHandle, so disposing the handle cancels the scheduled
 * task.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import kotlinx.coroutines.DisposableHandle;

public final class ScheduledFutureHandle implements DisposableHandle
{
    public final ScheduledFuture future;

    public ScheduledFutureHandle(final ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Passing false means a task that is already running is not interrupted, and only a task
        // that has not started is prevented from running.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DisposableFutureHandle[");
        sb.append(this.future);
        sb.append(']');
        return sb.toString();
    }
}
