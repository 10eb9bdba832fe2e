/*
 * Runs installation work chosen by selector. Selector 1 performs one synchronization pass, and
 * every other value starts registration. That pass reads the stored entry under a static lock and
 * a process lock, and registers or refreshes it with the server with no lock held. It then writes
 * the result back under the same two locks. Afterwards it caches the id when the new entry has
 * status 4, and reports either that entry or an error to the registry.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.Iterator;

public final class IdRegistrationTask implements Runnable {

    public final int selector;
    public final InstallationsRegistry installations;

    public IdRegistrationTask(InstallationsRegistry intallations, int selector) {
      this.selector = selector;
      this.installations = intallations;
    }

    @Override
    public void run() {
      switch (selector) {
        case 0:
          installations.runRegistration();
          break;
        case 1: {
          InstallationsRegistry installations = this.installations;
          // The same static lock guards both the read and the later write, so store access within
          // this process is serialized.
          Object lock = InstallationsRegistry.generationLock;
          // Read the persisted entry while holding the cross-process lock
          InstallationResponse prefsCopy;
          synchronized (lock) {
            InstallationsApp firebaseApp = installations.app;
            firebaseApp.ensureNotDeleted();

            ProcessLock processLock =
                    ProcessLock.acquire(firebaseApp.applicationContext);
            try {
              prefsCopy = installations.store.readEntry();
            } finally {
              if (processLock != null) {
                processLock.release();
              }
            }
          }
          InstallationResponse prefs;
          // Server calls run with no lock held, so a slow request does not block other store
          // readers.
          try {
            if (false) {
              throw (FirebaseInstallationsException) null;
            }
            int status = prefsCopy.status;
            // Status 3 and 5 need registration; otherwise only an expired token is refreshed
            if (status != 5 && status != 3) {
              if (!installations.utils.isAuthTokenExpired(prefsCopy)) {
                // An entry that needs no registration and whose token has not expired ends the
                // pass here, with nothing written and nothing notified.
                return;
              }
              prefs = installations.refreshAuthToken(prefsCopy);
            } else {
              prefs = installations.registerWithServer(prefsCopy);
            }
          } catch (FirebaseInstallationsException ex) {
            // A failed server call is reported, and the stored entry is left unchanged.
            installations.notifyException(ex);
            return;
          }

          // The write repeats the locking pattern of the read, with a new process lock acquired
          // and released.
          synchronized (lock) {
            InstallationsApp firebaseApp = installations.app;
            firebaseApp.ensureNotDeleted();

            ProcessLock processLock =
                    ProcessLock.acquire(firebaseApp.applicationContext);
            try {
              installations.store.writeEntry(prefs);
            } finally {
              if (processLock != null) {
                processLock.release();
              }
            }
          }

          synchronized (installations) {
            if (installations.listeners.size() != 0
                    && !TextUtils.equals(prefsCopy.id, prefs.id)) {
              Iterator iterator = installations.listeners.iterator();
              if (iterator.hasNext()) {
                if (iterator.next() == null) {
                  throw null;
                }
                throw new ClassCastException();
              }
            }
          }
          // Only status 4 updates the cached id, under the registry's own monitor.
          if (prefs.status == 4) {
            String id = prefs.id;
            synchronized (installations) {
              installations.cachedId = id;
            }
          }
          // After the server call, status 5 becomes an exception, and 1 or 2 become an IOException
          // asking for a retry. Any other status is passed on as reached, so an entry returned
          // with status 4 is both cached above and delivered through notifyStateReached.
          int status = prefs.status;
          if (status == 5) {
            installations.notifyException(new FirebaseInstallationsException());
          } else if (status != 2 && status != 1) {
            installations.notifyStateReached(prefs);
          } else {
            installations.notifyException(
                    new IOException(
                            "Installation ID could not be validated with the Firebase servers (maybe it was deleted). "
                                    + "Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
          }
          break;
        }
        // Any selector other than 0 and 1 behaves exactly like 0.
        default:
          installations.runRegistration();
          break;
      }
    }
}
