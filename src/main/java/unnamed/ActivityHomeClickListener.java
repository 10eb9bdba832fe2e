/*
 * Click handler for a LocationActivity screen: action 0 restarts the app at the dashboard, marked
 * as Home, and every other action behaves like the back button.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.InTheKnow.LocationActivity;

public final class ActivityHomeClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final LocationActivity activity;

    public ActivityHomeClickListener(LocationActivity activity, int action) {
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
                // NEW_TASK together with CLEAR_TASK wipes the current task, so the dashboard
                // starts as its only activity and back will not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                break;
            default:
                this.activity.onBackPressed();
        }
    }
}
