/*
 * Handles clicks for a bill payments screen: kind 0 opens the dashboard on its Home view in a
 * fresh task, and any other kind acts like the back button.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.BillPayments.BillPaymentsActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

public final class BillPaymentsClickListener implements View.OnClickListener {
    public final int kind;
    public final BillPaymentsActivity activity;
    public BillPaymentsClickListener(BillPaymentsActivity billPaymentsActivity, int kind) {
        this.kind = kind;
        this.activity = billPaymentsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BillPaymentsActivity billPaymentsActivity = this.activity;
                Intent intent = new Intent((Context) billPaymentsActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // Together these flags start the dashboard as a new task and clear every activity
                // left in the old one, so Back from the dashboard cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                billPaymentsActivity.startActivity(intent);
                return;
            default:
                this.activity.onBackPressed();
        }
    }
}
