/*
 * Handles two clicks on the card OTP screen by type. Type 0 opens DashboardActivity with
 * currentActivity Home in a new task that clears the old one. Any other type runs the activity's
 * own back handling.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ManageCardOTPActivity;

public final class ManageCardOtpClickListener implements View.OnClickListener {
    public final int type;
    public final ManageCardOTPActivity activity;

    public ManageCardOtpClickListener(ManageCardOTPActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.type) {
            case 0:
                Context context = this.activity;
                intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // New task, clearing the existing back stack
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
