/*
 * Click handler for ApplyNowActivity whose action, fixed at construction, picks the response: 0
 * restarts the app at the dashboard, and any other value behaves like the back button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.ApplyNow.ApplyNowActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

public final class HomeNavigationClickListener implements View.OnClickListener {
    public final int action;
    public final ApplyNowActivity activity;

    public HomeNavigationClickListener(ApplyNowActivity applyNowActivity, int i) {
        this.action = i;
        this.activity = applyNowActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 opens DashboardActivity with "currentActivity" set to "Home".
            case 0:
                ApplyNowActivity applyNowActivity = this.activity;
                Intent intent = new Intent(applyNowActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK combined with CLEAR_TASK empties the current task first, so the
                // dashboard becomes the only activity and Back cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applyNowActivity.startActivity(intent);
                return;
            default:
                // Delegates to the activity's own back handling, so any override the activity
                // defines applies here too.
                this.activity.onBackPressed();
                return;
        }
    }
}
