/*
 * A fixed-size pool whose waiting tasks sit in a PriorityBlockingQueue, so they are taken by
 * priority order rather than arrival order. submit wraps each task in a PriorityFutureTask to
 * place it in that order.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor {
    public PriorityThreadPool(int maxPoolSize, a2 threadFactory) {
        super(maxPoolSize, maxPoolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
    }

    @Override
    public final Future submit(Runnable runnable) {
        // Only NetworkRequestTask instances are accepted here; any other Runnable fails this cast
        // with ClassCastException.
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask((NetworkRequestTask) runnable);
        execute(priorityFutureTask);
        return priorityFutureTask;
    }
}
