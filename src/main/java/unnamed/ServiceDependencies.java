/*
 * Groups an Executor, a LogStoreProvider, a Repository and a ConfigStore into one object whose
 * final fields are set once by the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceDependencies {
    public final Executor executor;
    public final LogStoreProvider scheduler;
    public final Repository logger;
    public final ConfigStore settings;

    public ServiceDependencies(Executor executor, LogStoreProvider scheduler, Repository logger, ConfigStore settings) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.logger = logger;
        this.settings = settings;
    }
}
