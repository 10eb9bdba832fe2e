/*
 * Handles clicks on the credit-card screen. Kind 0 opens DashboardActivity with the extra
 * currentActivity set to "Home" and clears the back stack; any other kind behaves like the back
 * button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

public final class CreditCardClickListener implements View.OnClickListener {
    public final int kind;
    public final CreditCardActivity activity;

    public void onClick(View view) {
        switch(this.kind) {
            case 0:
                Intent intent = new Intent(this.activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK combined with CLEAR_TASK finishes every activity in the existing task,
                // so the dashboard becomes the only screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                break;
            default:
                this.activity.onBackPressed();
        }
    }

    public CreditCardClickListener(CreditCardActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
