/*
 * Looks up and caches transport backends by name. FactoryLookup, built with the context and 26,
 * finds a CctBackendFactory for a name. The backend is then created from a BackendContext holding
 * the configured application context, wall clock, monotonic clock and that name. Created backends
 * are cached so that later calls with the same name return the same instance. getBackend is
 * synchronized, so the check and the create run under one lock.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final FactoryLookup registry;
    public final HashMap cache;
    public final BackendConfig config;

    public BackendRegistry(Context context, BackendConfig creationContext) {
        FactoryLookup registry = new FactoryLookup(context, 26);
        HashMap cache = new HashMap();
        this.registry = registry;
        this.cache = cache;
        this.config = creationContext;
    }

    public final synchronized Backend getBackend(String s) {
        if (this.cache.containsKey(s)) {
            Backend backend = (Backend) this.cache.get(s);
            return backend;
        } else {
            CctBackendFactory factory = this.registry.findFactory(s);
            if (factory == null) {
                // A name with no factory returns null and is not cached, so it is looked up again
                // on the next call.
                return null;
            } else {
                BackendConfig config = this.config;
                Backend create = factory.create(new BackendContext(config.applicationContext, config.wallClock, config.monotonicClock, s));
                cache.put(s, create);
                return create;
            }
        }
    }
}
