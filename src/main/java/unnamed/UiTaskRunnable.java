package unnamed;

import android.content.Context;
import android.location.LocationManager;

import java.util.Timer;

/**
 * Kind 6: starts the near-me lookup of DelayedUiThread's NearMeLocator on the UI thread. Both
 * providers are asked for a fix; if none arrives within 20 seconds LocationTimeoutTask uses the
 * last known one.
 */
public final class UiTaskRunnable implements Runnable {
    public final DelayedUiThread thread;
    public final int kind;

    public UiTaskRunnable(DelayedUiThread thread, int kind) {
        this.thread = thread;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NearMeLocator locator = thread.host;
        LocationManager manager = (LocationManager) thread.activity.getSystemService(Context.LOCATION_SERVICE);
        locator.locationManager = manager;
        locator.responseHandler = new ClickHandler4(locator, thread.message);
        locator.isRequesting = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        locator.isLocationChecked = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        try {
            if (locator.isRequesting) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locator.timeoutTask);
            }
            if (locator.isLocationChecked) {
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locator.locationTask);
            }
        } catch (SecurityException e) {
            // without the location permission only the timeout's last known position is left
        }
        locator.timer = new Timer();
        locator.timer.schedule(new LocationTimeoutTask(locator), 20000);
    }
}
