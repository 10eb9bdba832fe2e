/*
 * Writes warnings to the Android log under tag LOTTIE at most once per distinct message. Both
 * methods record sent messages in a static set on LogcatLogger, which they share.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final LogcatLogger logger = new LogcatLogger();

    public static void init() {
        logger.getClass();
    }

    public static void warnOnce(String message) {
        logger.getClass();
        HashSet hashSet = LogcatLogger.loggedMessages;
        // Suppression keys on the message text alone, so a repeat with a different exception is
        // also skipped.
        if (hashSet.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        hashSet.add(message);
    }

    public static void warnOnceWithThrowable(String message, Throwable exception) {
        logger.getClass();
        HashSet hashSet = LogcatLogger.loggedMessages;
        if (hashSet.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, exception);
        hashSet.add(message);
    }
}
