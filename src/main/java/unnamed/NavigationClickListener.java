/*
 * Handles a click by going back to the dashboard or by acting as a back press, chosen by action.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public NavigationClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = this.activity;
                // Action 0 opens the dashboard with currentActivity set to "Home". NEW_TASK with
                // CLEAR_TASK ends the existing task first, so the dashboard becomes its only
                // activity.
                Intent intent = new Intent(activity, (Class<?>) DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            // Any action other than 0 behaves like the system back button.
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
