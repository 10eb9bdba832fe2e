/*
 * Handles clicks on MPESAActivity's header. Mode 0 opens the dashboard on its Home page, and any
 * other mode acts as the back key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.MPESA.MPESAActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

/**
 * MPESAActivity clicks: mode 0 (home) opens the dashboard on Home in a fresh task, any other mode goes
 * back.
 */
public final class MpesaClickListener implements View.OnClickListener {
    public final MPESAActivity activity;
    public final int mode;

    public MpesaClickListener(MPESAActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.putExtra("currentActivity", "Home");
            // NEW_TASK together with CLEAR_TASK replaces the whole task, so pressing back on the
            // dashboard does not return to the M-PESA screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            activity.onBackPressed();
        }
    }
}
