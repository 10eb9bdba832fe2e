/*
 * Broadcast receiver that, on any broadcast, calls update on every AppInstance in
 * AppInstance.INSTANCES while holding AppInstance.LOCK. It then unregisters itself from the
 * context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerResetReceiver extends BroadcastReceiver {
    public static final AtomicReference sharedReference = new AtomicReference();
    public final Context appContext;

    public ListenerResetReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Holding the lock keeps INSTANCES from changing during the loop, provided every writer
        // uses the same lock.
        synchronized (AppInstance.LOCK) {
            for (AppInstance instance : (Collection<AppInstance>) AppInstance.INSTANCES.values()) {
                instance.update();
            }
        }
        // Once unregistered, the receiver handles no further broadcasts until it is registered
        // again.
        this.appContext.unregisterReceiver(this);
    }
}
