package com.jalretix.chasetest.ui.maps;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.IBinder;

public class MyLocation extends Service implements LocationListener {


    /**
     * Called when the location has changed.
     *
     * @param location The new location, as a Location object.
     */
    @Override
    public final void onLocationChanged(Location location) {

    }

    /**
     * Called when the provider status changes.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     * @param status   the new status of the provider.
     * @param extras   an optional Bundle which will contain provider specific
     *                 status variables.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Called when the provider is enabled by the user.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     */
    @Override
    public final void onProviderEnabled(String provider) {

    }

    /**
     * Called when the provider is disabled by the user.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     */
    @Override
    public final void onProviderDisabled(String provider) {

    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
