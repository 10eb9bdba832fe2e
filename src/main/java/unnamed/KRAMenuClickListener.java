/*
 * Handles the home and back icons of the KRA tax menu. Kind 0 opens the dashboard on its Home
 * page, and any other kind acts as the back key.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

/**
 * Home (kind 0) and back (kind 1) icons of the KRA tax menu, KRAActivity.
 */
public final class KRAMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public KRAMenuClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK replaces the whole task, so pressing back on
                // the dashboard does not return to the KRA screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
