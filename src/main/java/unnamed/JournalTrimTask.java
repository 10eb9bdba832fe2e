/*
 * Background job that trims a DiskLruCache to its size limit and rebuilds its journal when needed,
 * holding the cache's lock throughout so no other synchronized cache operation interleaves.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class JournalTrimTask implements Callable {
    public final DiskLruCache cache;

    public JournalTrimTask(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() throws IOException {
        synchronized (this.cache) {
            DiskLruCache cache = this.cache;
            // With no journal writer there is nothing to trim or rewrite, so the task returns
            // early.
            if (cache.journalWriter == null) {
                return null;
            }
            cache.trimToSize();
            if (this.cache.journalRebuildRequired()) {
                this.cache.rebuildJournal();
                // The redundant-operation count is reset after the rebuild, so the rebuild check
                // starts over from zero.
                this.cache.redundantOpCount = 0;
                return null;
            }
            return null;
        }
    }
}
