/*
 * Checks where the splash screen sends the user. Each test builds the splash, advances the main
 * looper two seconds past its delay and reads the first activity it started. With no stored mobile
 * the education screen opens; with one stored the login opens; with every network disconnected the
 * security error screen opens.
 */
package com.jalretix.chasetest.ui.PreLogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.jalretix.chasetest.ui.BankTest;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SessionStorage;

/** The start: after the splash's delay the security gate passes and the stored number picks the screen. */
public class SplashActivityTest extends BankTest {

    /**
     * The intent from the last landing() call, kept so a test can build the target screen from
     * that exact intent.
     */
    private Intent landing;

    private String landing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the looper for two seconds runs the delayed work the splash queued. Without it no
        // activity has started yet, getNextStartedActivity returns null, and getComponent fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        landing = shadowOf(splash).getNextStartedActivity();
        return landing.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheEducationScreen() {
        assertEquals(MfukoniEducationScreenActivity.class.getName(), landing());
        // Building the education screen from the splash's own intent gives it any extras the
        // splash added.
        MfukoniEducationScreenActivity education = Robolectric.buildActivity(MfukoniEducationScreenActivity.class, landing).setup().get();
        assertEquals("Convenient Financial Services Access", education.titleView.getText().toString());
    }

    @Test
    public void activatedPhoneOpensTheLogin() {
        // activation stores the number through SessionStorage; the splash reads SessionStore
        SessionStorage.saveValue(app, "CMOBILE", "0712345678");
        assertEquals(SecondTimeLoginNew.class.getName(), landing());
    }

    @Test
    public void offlinePhoneGetsTheSecurityError() {
        // Every network the connectivity manager reports is marked disconnected, so none is left
        // connected when the splash checks.
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertEquals(SecurityErrorActivity.class.getName(), landing());
    }
}
