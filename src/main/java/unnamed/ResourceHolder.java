/*
 * Holds several store and client references. Closing it closes only the log store obtained from
 * lazyClient and leaves the other fields untouched.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {

    public Listener primaryStore;
    public ValueHolder writer;
    public Listener secondaryStore;
    public ServiceProvider journal;
    public Listener lazyClient;
    public Listener fallbackStore;

    @Override
    public final void close() {
        ((LogStore) ((LogStoreProvider) this.lazyClient.get())).close();
    }
}
