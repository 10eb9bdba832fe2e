/*
 * When called, gets the process-wide PendingTokenReader, creating one if none exists or the
 * previous one has been garbage-collected. It then returns a new PendingTokenUpdate built from
 * that reader and the messaging, store, config, context and executor captured at construction. The
 * shared reader is held only through a weak reference, so it survives only while something else
 * keeps it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {
  public final FirebaseMessaging messaging;
  public final ScheduledThreadPoolExecutor executor;
  public final Context context;
  public final MessagingConfig config;
  public final RegistrationStore registrationStore;

  public InstanceIdCallable(
      Context context,
      ScheduledThreadPoolExecutor scheduledThreadPoolExecutor,
      FirebaseMessaging firebaseMessaging,
      RegistrationStore store,
      MessagingConfig config) {
    this.context = context;
    this.executor = scheduledThreadPoolExecutor;
    this.messaging = firebaseMessaging;
    this.registrationStore = store;
    this.config = config;
  }

  @Override
  public final Object call() {
    Context context = this.context;
    ScheduledThreadPoolExecutor executor = this.executor;
    FirebaseMessaging messaging = this.messaging;
    RegistrationStore store = this.registrationStore;
    MessagingConfig config = this.config;

    PendingTokenReader reader;
    // Locking on the class makes the lookup and the creation one step, so concurrent calls share
    // one reader rather than each making their own.
    synchronized (PendingTokenReader.class) {
      Reference reference = PendingTokenReader.instanceRef;

      if (reference != null) {
        reader = (PendingTokenReader) reference.get();
      }else {reader = null;}

      if (reader == null) {
        // Mode 0 opens the named preferences file as private; the reader's storage is loaded from
        // it with the executor.
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        reader = new PendingTokenReader();
          synchronized (reader) {
              reader.storage = ItemCardLimitsBinding.loadTopicQueue(preferences, executor);
          }
          // The reference is published only after storage is set, still under the class lock.
          PendingTokenReader.instanceRef = new WeakReference<>(reader);
      }
    }

    return new PendingTokenUpdate(messaging, store, reader, config, context, executor);
  }
}
