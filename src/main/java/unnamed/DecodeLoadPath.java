/*
 * Tries a list of decode paths in order and returns the first non-null resource. GlideExceptions
 * from failed paths are gathered in a list borrowed from pool. If no path succeeds, they are
 * thrown together under a message naming the three classes. The borrowed list goes back to the
 * pool in finally, whatever the outcome.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DecodeLoadPath {
    public final List decodePaths;
    public final String failureMessage;
    public final ConfigProvider pool;

    public final c51 load(int i, int i2, LayerOptions options, DataFetcher3 rewinder, CacheOptions callback) throws GlideException {
        List acquire = (List) this.pool.acquire();
        try {
            // The loop stops at the first non-null result, so later paths never run.
            int size = this.decodePaths.size();
            c51 resource = null;
            for (int i3 = 0; i3 < size; i3++) {
                mx decodePath = (mx) this.decodePaths.get(i3);
                try {
                    // keeps the catch below valid when the decode call declares no checked exception
                    if (false) {
                        throw (GlideException) null;
                    }
                    resource = decodePath.a(i, i2, options, rewinder, callback);
                } catch (GlideException e) {
                    // A throwing path is recorded and the next one is tried; a path that returns
                    // null is not recorded.
                    acquire.add(e);
                }
                if (resource != null) {
                    break;
                }
            }
            if (resource == null) {
                // The causes are copied first, so the pooled list can be released and reused.
                throw new GlideException(this.failureMessage, new ArrayList(acquire));
            }
            return resource;
        } finally {
            // Runs both on success and when the GlideException is thrown.
            this.pool.release(acquire);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoadPath{decodePaths=");
        sb.append(Arrays.toString(this.decodePaths.toArray()));
        sb.append('}');
        return sb.toString();
    }

    public DecodeLoadPath(Class cls, Class cls2, Class cls3, List list, ConfigProvider pool) {
        this.pool = pool;
        // An empty list is rejected because load would have no path to try.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = list;
        // Built once; classes A, B and C give "Failed LoadPath{A->B->C}".
        StringBuilder sb = new StringBuilder("Failed LoadPath{");
        sb.append(cls.getSimpleName());
        sb.append("->");
        sb.append(cls2.getSimpleName());
        sb.append("->");
        sb.append(cls3.getSimpleName());
        sb.append("}");
        this.failureMessage = sb.toString();
    }
}
