/*
 * Logs an analytics event with origin "fcm" through an AppMeasurementSdk, but only when the
 * filters in AnalyticsFilters allow it. "fcm" must not be in blockedOrigins, the event name must
 * not be in blockedEvents, and params must hold no key listed in blockedParams. An event named
 * "_cmp" passes the origin and parameter checks a second time and gets a "_cis" parameter set to
 * "fcm_integration" before it is logged. When any check fails the method returns and nothing is
 * logged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FcmAnalyticsLogger implements AnalyticsLogger {
    public static volatile FcmAnalyticsLogger instance;
    public final AppMeasurementSdk measurement;

    public FcmAnalyticsLogger(AppMeasurementSdk appMeasurementSdk) {
        // A null SDK fails here at construction rather than on the first log call.
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurement = appMeasurementSdk;
        new ConcurrentHashMap<>();
    }

    public final void logFilteredEvent(String eventName, Bundle params) {
        Set set = AnalyticsFilters.blockedOrigins;
        String key = "fcm";
        if (!set.contains(key) && !AnalyticsFilters.blockedEvents.contains(eventName)) {
            Iterator it = AnalyticsFilters.blockedParams.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    String _cmp = "_cmp";
                    if (!_cmp.equals(eventName)) {
                        measurement.logEvent("fcm", eventName, params);
                    } else {
                        set = AnalyticsFilters.blockedOrigins;
                        if (!set.contains(key)) {
                            Iterator it2 = AnalyticsFilters.blockedParams.iterator();
                            while (true) {
                                boolean hasNext2 = it2.hasNext();
                                if (!hasNext2) {
                                    break;
                                }
                                Object key2 = it2.next();
                                String str = (String) key2;
                                boolean containsKey = params.containsKey(str);
                                if (containsKey) {
                                    return;
                                }
                            }
                            // The caller's bundle is changed in place, so it keeps "_cis" after
                            // the call.
                            params.putString("_cis", "fcm_integration");
                            measurement.logEvent("fcm", eventName, params);
                        }
                    }
                    return;
                } else {
                    Object next = it.next();
                    String str2 = (String) next;
                    boolean containsKey2 = params.containsKey(str2);
                    if (containsKey2) {
                        // One blocked parameter key is enough: breaking out of the loop skips all
                        // logging and leaves the method.
                        break;
                    }
                }
            }
        }
    }
}
