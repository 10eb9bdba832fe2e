package unnamed;

import android.content.Context;

/**
 * Device and app identifiers kept in the app's store for the requests (GenericIntegrator reads
 * "APPERSION" and the device id back).
 */
public abstract class ResultUtils {

    public static void saveDeviceId(Context context, String deviceId) {
        SessionStore.putString(context, "DeviceID", deviceId);
    }

    public static String getDeviceId(Context context) {
        return SessionStore.getString(context, "DeviceID");
    }

    public static void saveAndroidId(Context context, String androidId) {
        SessionStore.putString(context, "AndroidID", androidId);
    }

    /** The id sent when fingerprint login is switched on or off: the device's Android id. */
    public static String getFingerprintId(Context context) {
        return SessionStore.getString(context, "AndroidID");
    }

    public static void saveVersion(Context context, String version) {
        SessionStore.putString(context, "APPERSION", version);
    }

    public static void setDeviceId(Context context, String deviceId) { saveDeviceId(context, deviceId); }
    public static void setAndroidId(Context context, String androidId) { saveAndroidId(context, androidId); }
    public static void setAppVersion(Context context, String version) { saveVersion(context, version); }
    public static void saveAppVersion(Context context, String version) { saveVersion(context, version); }
}
