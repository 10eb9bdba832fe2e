/*
 * Waits for a single location fix on behalf of a NearMeLocator. When the fix arrives, the
 * locator's timer is cancelled, the fix is passed to its response handler, and location updates
 * stop. The two kinds differ only in which other listener they also unregister: kind 0 removes
 * locationTask, and any other kind removes timeoutTask. The provider status callbacks do nothing.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class LocationUpdateListener implements LocationListener {
    public final NearMeLocator holder;
    public final int kind;

    public LocationUpdateListener(NearMeLocator holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onLocationChanged(Location location) {
        // On the first fix: stop the timer, deliver it and unregister both listeners.
        switch (kind) {
            case 0: {
                NearMeLocator holder = this.holder;
                holder.timer.cancel();
                holder.responseHandler.deliverLocation(location);
                // Unregistering itself stops this manager from making further onLocationChanged
                // calls to this listener.
                holder.locationManager.removeUpdates(this);
                holder.locationManager.removeUpdates(holder.locationTask);
                return;
            }
            default: {
                NearMeLocator holder = this.holder;
                holder.timer.cancel();
                holder.responseHandler.deliverLocation(location);
                holder.locationManager.removeUpdates(this);
                // Every kind other than 0 takes this branch and removes timeoutTask instead of
                // locationTask.
                holder.locationManager.removeUpdates(holder.timeoutTask);
                return;
            }
        }
    }

    @Override public void onProviderDisabled(String provider) {}
    @Override public void onProviderEnabled(String provider) {}
    @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
}
