/*
 * Process-wide default coroutine dispatcher. A single instance is built when the class loads, runs
 * on a TaskScheduler sized from SchedulerConfig, refuses to be closed and names itself
 * Dispatchers.Default.
 */
package unnamed;

public final class DefaultDispatcher extends SchedulingDispatcher
{
    public static final DefaultDispatcher DEFAULT;

    static {
        final int corePoolSize = SchedulerConfig.corePoolSize;
        final int maxPoolSize = SchedulerConfig.maxPoolSize;
        final long idleWorkerKeepAliveNs = SchedulerConfig.idleWorkerKeepAliveNs;
        final String schedulerName = SchedulerConfig.schedulerName;
        final DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The scheduler is attached after construction but before DEFAULT is published.
        dispatcher.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        DEFAULT = dispatcher;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(final int parallelism) {
        BaseUrlProvider.checkParallelism(parallelism);
        // A request at or above corePoolSize returns this dispatcher unchanged, and anything
        // smaller goes to the superclass. For example, with a corePoolSize of 4, a request for 8
        // returns this, while 2 is delegated.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
