/*
 * Scheduler that holds an executor, a registry, a repository, a log store provider and a config
 * store, all fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class WorkerConfig implements TaskScheduler {

    /**
     * Named after AppComponentHolder rather than this class, so its log records appear under that
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(AppComponentHolder.class.getName());

    public final Executor executor;
    public final ns0 registry;
    public final Repository repository;
    public final LogStoreProvider logStoreProvider;
    public final ConfigStore configStore;

    public WorkerConfig(Executor executor, ns0 registry, Repository repository, LogStoreProvider logStoreProvider, ConfigStore configStore) {
        this.executor = executor;
        this.registry = registry;
        this.repository = repository;
        this.logStoreProvider = logStoreProvider;
        this.configStore = configStore;
    }

}
