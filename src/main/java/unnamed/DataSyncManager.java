/*
 * Runs background work through TaskCallable on a single worker thread, but only once the device
 * user is unlocked. fetchIfUnlocked answers a locked device with a finished task whose result is
 * the empty string, and refreshIfNeeded queues nothing while locked or while the key set is empty.
 * Both entry points share one executor, so their jobs run one at a time in submission order.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DataSyncManager implements SyncInfoProvider, SyncController {
    public static final BackgroundThreadFactory threadFactory = new BackgroundThreadFactory();
    public final DeferredProvider client;
    public final Set keys;
    public final ThreadPoolExecutor executor;
    public final InstanceSupplier clock;
    public final Context context;

    public DataSyncManager(Context context, String name, Set keys, InstanceSupplier supplier) {
        DeferredProvider client = new DeferredProvider(1, context, name);
        // Core size 0 and maximum 1 with an unbounded queue: one thread starts on demand, later
        // jobs wait in the queue, and the thread ends after 30 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.client = client;
        this.keys = keys;
        this.executor = threadPoolExecutor;
        this.clock = supplier;
        this.context = context;
    }

    public final Task fetchIfUnlocked() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        TaskCallable callable = new TaskCallable(this, 0);
        return Tasks.call(this.executor, callable);
    }

    public final void refreshIfNeeded() {
        if (this.keys.size() <= 0) {
            Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            TaskCallable callable = new TaskCallable(this, 1);
            Tasks.call(this.executor, callable);
        }
    }
}
