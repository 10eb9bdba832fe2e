/*
 * Runs when a location wait ends. It stops both update requests on the owner's LocationManager,
 * reads the last known fix of each provider the owner has enabled, and reports the newer fix, or
 * null when neither exists, to the owner's responseHandler.
 */
package unnamed;

import android.location.Location;
import android.location.LocationManager;

import java.util.TimerTask;

public final class LocationTimeoutTask
        extends TimerTask {
    public final NearMeLocator owner;

    @Override
    public void run() {
        // Any exception inside, including a SecurityException when location permission is missing,
        // is swallowed, and the handler then gets no callback at all.
        try {
            owner.locationManager.removeUpdates(owner.timeoutTask);
            owner.locationManager.removeUpdates(owner.locationTask);
            Location networkLocation = null;
            Location gpsLocation = null;

            // isRequesting gates the GPS read and isLocationChecked gates the network read; a
            // skipped provider leaves its location null.
            if (owner.isRequesting) {
                gpsLocation = owner.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            if (owner.isLocationChecked) {
                networkLocation = owner.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // if there are both values use the latest one
            if (gpsLocation != null && networkLocation != null) {
                // getTime is in UTC milliseconds, so the larger value is the more recent fix; on a
                // tie the network fix is reported.
                if (gpsLocation.getTime() > networkLocation.getTime()) {
                    owner.responseHandler.onLocationResult(gpsLocation);
                } else {
                    owner.responseHandler.onLocationResult(networkLocation);
                }
                return;
            }

            if (gpsLocation != null) {
                owner.responseHandler.onLocationResult(gpsLocation);
                return;
            } else if (networkLocation != null) {
                owner.responseHandler.onLocationResult(networkLocation);
                return;
            }

            owner.responseHandler.onLocationResult(null);
        } catch (final Exception ignore) {
        }
    }

    public LocationTimeoutTask(NearMeLocator owner) {
        super();
        this.owner = owner;
    }
}
