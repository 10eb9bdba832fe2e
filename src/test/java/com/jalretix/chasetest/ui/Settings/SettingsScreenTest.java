package com.jalretix.chasetest.ui.Settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.LoggedInTest;

/** The settings screens' tests start from the dashboard's drawer. */
public abstract class SettingsScreenTest extends LoggedInTest {

    /** The screen the drawer's row opens. */
    public <T extends Activity> T fromDrawer(int row) throws Exception {
        DashboardActivity dashboard = open(new Intent(app, DashboardActivity.class).putExtra("currentActivity", "Home"));
        drawer(dashboard, row);
        return open(next(dashboard));
    }

    /** A tap on the drawer's row. */
    public static void drawer(DashboardActivity dashboard, int row) {
        dashboard.listViewDrawer.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        tap(dashboard.listViewDrawer, row);
    }
}
