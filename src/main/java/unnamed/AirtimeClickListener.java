/*
 * Click handler for the airtime screen whose mode picks the action: mode 0 returns to the
 * dashboard home, and any other mode behaves like the back button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Airtime.AirtimeActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

public final class AirtimeClickListener implements View.OnClickListener {
    public final int mode;
    public final AirtimeActivity activity;

    public AirtimeClickListener(AirtimeActivity airtimeActivity, int i) {
        this.mode = i;
        this.activity = airtimeActivity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AirtimeActivity airtimeActivity = this.activity;
                Intent intent = new Intent(airtimeActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK with CLEAR_TASK discards the existing task stack, so the dashboard
                // becomes the only activity and back does not return to the airtime screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                airtimeActivity.startActivity(intent);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
