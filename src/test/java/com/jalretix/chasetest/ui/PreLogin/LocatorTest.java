/*
 * Checks the locator flow. With location permissions granted, a tap on the activation screen's
 * locate tile plus a GPS fix must make the app start the map screen. That screen's list must hold
 * three places, with the nearest agent first at zero distance. The fix arrives and the next screen
 * starts asynchronously, so the fix is sent again inside the wait condition until a started
 * activity is queued.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static com.jalretix.chasetest.ui.LoggedInTest.next;
import static com.jalretix.chasetest.ui.LoggedInTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.Utility.MfukoniMapsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.StringPair;

/** Branch, ATM and agent locator: the phone's position goes to the bank, its places come back on the map screen. */
public class LocatorTest extends PreLoginTest {

    @Test
    public void nearestPlacesComeFirst() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CustomerActivcationNew activation = Robolectric.buildActivity(CustomerActivcationNew.class).setup().get();
        activation.locateLayout.performClick();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location kisumu = new Location(LocationManager.GPS_PROVIDER);
        kisumu.setLatitude(-0.10);
        kisumu.setLongitude(34.76);
        // The fix is simulated inside the condition, so each evaluation delivers it again and
        // reaches a listener registered after an earlier check. peek leaves the intent queued so
        // that next() can still take it.
        waitFor(() -> {
            shadowOf(locations).simulateLocation(kisumu);
            return shadowOf(activation).peekNextStartedActivity() != null;
        });
        MfukoniMapsActivity map = open(next(activation));
        assertEquals(3, map.listView.getCount());
        StringPair nearest = (StringPair) map.listView.getItemAtPosition(0);
        assertEquals("1.Kisumu Agent", nearest.first);
        // Only the suffix is checked: the simulated fix sits at the nearest agent, so its distance
        // text ends in 0KM.
        assertTrue(nearest.second.endsWith("0KM"));
    }
}
