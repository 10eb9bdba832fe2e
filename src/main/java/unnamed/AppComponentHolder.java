/*
 * Builds one shared instance lazily and hands it out. `initialize` uses double-checked locking on
 * the class to build a `ResourceHolder` once from a `Context`. `getInstance` reads that holder's
 * `fallbackStore`, casts the result to `AppComponentHolder`, and throws `IllegalStateException`
 * until `initialize` has run. The constructor keeps two priority factories, a scheduler and a log
 * store, then queues a `TaskRunnable2` on the executor of the passed service dependencies.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponentHolder {
    /**
     * Volatile so that the unlocked first check in `initialize`, and `getInstance`, see a holder
     * fully published by another thread.
     */
    public static volatile ResourceHolder instance;
    public final TransportPriorityFactory first;
    public final TransportPriorityFactory second;
    public final TransportScheduler third;
    public final LogStoreWrapper logStore;

    public AppComponentHolder(TransportPriorityFactory transportPriorityFactory, TransportPriorityFactory transportPriorityFactory2, TransportScheduler scheduler, LogStoreWrapper logStoreWrapper, ServiceDependencies serviceDependencies) {
        this.first = transportPriorityFactory;
        this.second = transportPriorityFactory2;
        this.third = scheduler;
        this.logStore = logStoreWrapper;
        // `getClass()` acts as a null check, throwing `NullPointerException` before
        // `serviceDependencies` is used.
        serviceDependencies.getClass();
        TaskRunnable2 taskRunnable2 = new TaskRunnable2(serviceDependencies, 25);
        Executor executor = serviceDependencies.executor;
        // The startup task is only queued here, so construction returns before it runs.
        executor.execute(taskRunnable2);
    }

    public static AppComponentHolder getInstance() {
        ResourceHolder resourceHolder = instance;
        if (resourceHolder != null) {
            return (AppComponentHolder) resourceHolder.fallbackStore.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // This outer check lets calls after the first skip the lock. The inner check stops two
        // threads that both saw null from building twice.
        if (instance == null) {
            synchronized (AppComponentHolder.class) {
                if (instance == null) {
                    ClickHandler4 clickHandler4 = new ClickHandler4(11, false);
                    context.getClass();
                    clickHandler4.context = context;
                    instance = clickHandler4.build();
                }
            }
        }
    }
}
