/*
 * Handles clicks on the sweeps screen: kind 0 returns to the dashboard's Home view in a fresh
 * task, and every other kind behaves like the back button.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.SweepsCreateViewDeleteActivity;

public final class SweepsMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final SweepsCreateViewDeleteActivity activity;
    public SweepsMenuClickListener( SweepsCreateViewDeleteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final SweepsCreateViewDeleteActivity sweepsCreateViewDeleteActivity = this.activity;
                final Intent intent = new Intent((Context) sweepsCreateViewDeleteActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // These flags start the dashboard as a new task and clear all activities of the
                // old one, so Back cannot return to the sweeps screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                sweepsCreateViewDeleteActivity.startActivity(intent);
                return;
            default:
                this.activity.onBackPressed();
        }
    }
}
