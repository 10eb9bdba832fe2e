/*
 * Handles the two navigation clicks on the international menu screen. An action of 0 opens the
 * dashboard with currentActivity set to Home, and any other value goes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.InternationalRTMenuActivity;

public final class InternationalRtMenuClickListener implements View.OnClickListener {
    public final InternationalRTMenuActivity activity;
    public final int action;

    public InternationalRtMenuClickListener(InternationalRTMenuActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InternationalRTMenuActivity activity = this.activity;
        switch (action) {
            case 0:
                Intent launchIntent = new Intent(activity, DashboardActivity.class);
                launchIntent.putExtra("currentActivity", "Home");
                // New task plus clear task leaves the dashboard as the only activity in a fresh
                // task, so back from it does not return to this menu.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(launchIntent);
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
