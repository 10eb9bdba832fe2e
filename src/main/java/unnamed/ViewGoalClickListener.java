/*
 * Handles clicks on the goal screen. An action of 0 opens the dashboard with currentActivity set
 * to Home, and any other action goes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.ViewGoal;

public final class ViewGoalClickListener implements View.OnClickListener {
    public final ViewGoal goal;
    public final int action;

    public ViewGoalClickListener(ViewGoal goal, int action) {
        this.action = action;
        this.goal = goal;
    }

    @Override
    public final void onClick(View view) {
        ViewGoal goal = this.goal;

        switch (action) {
            case 0:
                Intent launchIntent = new Intent(goal, DashboardActivity.class);
                launchIntent.putExtra("currentActivity", "Home");
                // Clearing the task leaves the dashboard as the only activity in the new task, so
                // back does not return to the goal screen.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                goal.startActivity(launchIntent);
                return;
            default:
                goal.onBackPressed();
        }
    }
}
