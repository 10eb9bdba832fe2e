/*
 * Click handler for the settings screen. Mode 0 returns to the dashboard in a new task with
 * "currentActivity" set to "Home", and any other mode acts as a back press.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.Settings.SettingsActivity;

public final class SettingsBackListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int mode;

    public SettingsBackListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // Clearing the task means that pressing back from the dashboard does not return to
                // settings.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
