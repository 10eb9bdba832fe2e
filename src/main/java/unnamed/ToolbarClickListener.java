package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

/**
 * Kind 0 goes to the dashboard. Every other kind acts as back. (Title bars of the payment modes and
 * the card transfer menu.)
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final android.app.Activity activity;
    public final int kind;

    public ToolbarClickListener(android.app.Activity paymentModesActivity, int kind) {
        this.kind = kind;
        this.activity = paymentModesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                android.app.Activity paymentModesActivity = activity;
                Intent intent = new Intent(this.activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With both flags the back
                // stack is cleared and the dashboard starts a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paymentModesActivity.startActivity(intent);
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
