/*
 * Static isOnline defers to AppUtils.isNetworkConnected for the given context.
 */
package unnamed;

import android.content.Context;

public abstract class ContextUtils {

    public static boolean isOnline(Context context) {
        return AppUtils.isNetworkConnected(context);
    }
}
