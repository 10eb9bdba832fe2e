/*
 * Runnable that makes one attempt to deliver a logged event. It first submits a provider task to
 * the store, then sends the event at once if the device reports a connected network, or otherwise
 * submits a DelayedExecution for the same event and attempt.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class ConnectivityRetryRunnable implements Runnable {
    public final LogStoreWrapper transport;
    public final TaskKey event;
    public final int attempt;
    public final Runnable callback;

    public ConnectivityRetryRunnable(LogStoreWrapper logStoreWrapper, TaskKey taskKey, int i, Runnable runnable) {
        this.transport = logStoreWrapper;
        this.event = taskKey;
        this.attempt = i;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        TaskKey event = this.event;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        LogStoreWrapper transport = this.transport;
        ConfigStore configStore = transport.configStore;
        try {
            LogStoreProvider logStoreProvider = transport.logStoreProvider;
            Objects.requireNonNull(logStoreProvider);
            ((LogStore) configStore).submit(new TaggedCallback(logStoreProvider, 21));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) transport.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so null is handled the
            // same as disconnected.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                ((LogStore) configStore).submit(new DelayedExecution(transport, event, attempt));
            } else {
                transport.sendEvent(event, attempt);
            }
        } catch (SynchronizationException e) {
            // A SynchronizationException hands the event to the retry handler with the attempt
            // count raised by one.
            transport.retryHandler.handleRetry(event, attempt + 1, false);
        } finally {
            // The callback runs on every path, including a failed synchronization or any other
            // exception, which still propagates afterwards.
            callback.run();
        }
    }
}
