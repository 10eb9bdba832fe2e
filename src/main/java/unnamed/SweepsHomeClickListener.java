/*
 * Click handler for the sweeps screen: action 0 opens the dashboard in a fresh task with
 * currentActivity set to Home, and any other action defers to the activity's own back handling.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.ViewSweepsActivity;

public final class SweepsHomeClickListener implements View.OnClickListener {
    public final ViewSweepsActivity activity;
    public final int action;
    public SweepsHomeClickListener(ViewSweepsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context context = this.activity;
                Intent intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // Clearing the task means the sweeps screen, and every activity under it, is gone
                // once the dashboard starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
