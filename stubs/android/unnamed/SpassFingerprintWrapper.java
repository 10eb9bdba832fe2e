package unnamed;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass SDK's fingerprint connection (the SDK is not served by any
 * registry). It binds no Samsung service: the manager reports no fingerprint ids and no backup
 * password, and usage surveys are off.
 */
public final class SpassFingerprintWrapper {
    public final Context context;
    public Manager manager;

    public SpassFingerprintWrapper(Context context) {
        this.context = context;
    }

    public final void connect() {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public static boolean isSurveyEnabled() {
        return false;
    }

    /** The Samsung fingerprint manager's two queries, answered for a device without it. */
    public static final class Manager {
        public final boolean isSupportFingerprintIds() {
            return false;
        }

        public final boolean isSupportBackupPassword() {
            return false;
        }
    }
}
