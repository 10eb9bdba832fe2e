/*
 * Sends title-bar taps on BankContactUsActivity either to the dashboard, with currentActivity set
 * to Home, or through the activity's own back handling, chosen by the kind fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.Settings.BankContactUsActivity;

/**
 * Title bar of the bank contact list: kind 0 opens the dashboard as a fresh task, any other kind
 * goes back.
 */
public final class ContactUsClickListener implements View.OnClickListener {
    public final BankContactUsActivity activity;
    public final int kind;

    public ContactUsClickListener(BankContactUsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // Clearing the task removes the contact list and every screen below it, so back
                // from the dashboard does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            default:
                activity.onBackPressed();
        }
    }
}
