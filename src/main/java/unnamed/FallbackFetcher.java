/*
 * Tries a list of fetchers one after another until one yields data. loadData starts the fetcher at
 * index and passes itself as the callback. A null result or a failure advances index and loads
 * again. When the last fetcher fails, all collected exceptions are reported together in one
 * GlideException. The exception list is taken from pool in loadData and handed back in recycle;
 * cancel stops every fetcher and ends the fallback.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

public final class FallbackFetcher implements DataFetcher2, DataCallback {
    /**
     * Must not be empty, since the constructor throws otherwise. Fetcher 0 alone answers
     * getDataClass and getDataSource.
     */
    public final ArrayList fetchers;
    public final ConfigProvider pool;
    public int index;
    public DataCallback callback;
    public List exceptions;
    public k01 priority;
    public boolean cancelled;

    public void cancel() {
        this.cancelled = true;
        for (DataFetcher2 fetcher : (ArrayList<DataFetcher2>) this.fetchers) {
            fetcher.cancel();
        }

    }

    public Class getDataClass() {
        return ((DataFetcher2)this.fetchers.get(0)).getDataClass();
    }

    public void loadData(k01 priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List)this.pool.acquire();
        ((DataFetcher2)this.fetchers.get(this.index)).loadData(priority, this);
        // cancel may be called while the child fetcher's loadData is running. Calling it again
        // here stops the fetcher that was just started.
        if (this.cancelled) {
            this.cancel();
        }

    }

    public void onDataReady(Object data) {
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            // A null result counts as a miss and moves on like a failure, but no exception is
            // recorded for it.
            this.tryNextFetcher();
        }

    }

    public void onLoadFailed(Exception e) {
        List exceptions = this.exceptions;
        oi0.p(exceptions, "Argument must not be null");
        exceptions.add(e);
        this.tryNextFetcher();
    }

    public void recycle() {
        List exceptions = this.exceptions;
        if (exceptions != null) {
            this.pool.release(exceptions);
        }

        this.exceptions = null;
        for (DataFetcher2 fetcher : (ArrayList<DataFetcher2>) this.fetchers) {
            fetcher.recycle();
        }

    }

    // Moves on to the next fetcher, or reports all collected failures after the last one
    public void tryNextFetcher() {
        // After cancel, no further fetcher is tried and the callback gets no failure report.
        if (this.cancelled) {
            return;
        }

        // With three fetchers, a miss at index 0 or 1 advances to the next one, and a miss at
        // index 2 reports the failure.
        if (this.index < this.fetchers.size() - 1) {
            ++this.index;
            this.loadData(this.priority, this.callback);
        } else {
            oi0.o(this.exceptions);
            // The exceptions are copied into a new ArrayList, so the pooled list can go back to
            // the pool in recycle without changing the reported error.
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }

    public int getDataSource() {
        return ((DataFetcher2)this.fetchers.get(0)).getDataSource();
    }

    public FallbackFetcher(ArrayList fetchers, ConfigProvider pool) {

        this.pool = pool;
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        } else {
            this.fetchers = fetchers;
            this.index = 0;
        }
    }
}
