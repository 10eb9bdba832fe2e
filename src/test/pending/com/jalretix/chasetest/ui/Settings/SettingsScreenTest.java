package com.jalretix.chasetest.ui.Settings;

import android.content.Intent;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.LoggedInTest;

/** The settings screens' tests start from the dashboard's drawer. */
public abstract class SettingsScreenTest extends LoggedInTest {

    /** The screen the drawer's row opens. */
    public <T> T fromDrawer(int row) throws Exception {
        DashboardActivity dashboard = open(new Intent(app, DashboardActivity.class).putExtra("currentActivity", "Home"));
        tap(dashboard.listViewDrawer, row);
        return open(next(dashboard));
    }
}
