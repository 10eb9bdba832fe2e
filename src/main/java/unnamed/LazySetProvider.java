/*
 * Provider that, on the first get, asks each held provider for its value and stores the results in
 * a concurrent set, then drops the providers. Later calls return a read-only view of that same
 * set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements o11 {
    public volatile Set instances;
    public volatile Set providers;

    // Builds the instance set from the providers on first use, then drops the providers.
    @Override
    public final Object get() {
        // Double-checked locking: once instances is set, the volatile read lets later calls skip
        // the lock.
        if (this.instances == null) {
            synchronized (this) {
                if (this.instances == null) {
                    this.instances = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (o11 provider : (Set<o11>) this.providers) {
                            this.instances.add(provider.get());
                        }

                        // Cleared after the loop; providers must be non-null before the first get,
                        // or the loop throws NullPointerException.
                        this.providers = null;
                    }
                }
            }
        }

        // Each call wraps the set in a new unmodifiable view, so callers cannot add to it.
        return Collections.unmodifiableSet(this.instances);
    }
}
