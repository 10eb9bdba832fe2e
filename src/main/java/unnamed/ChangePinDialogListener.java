package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.Settings.ChangePINActivity;

/**
 * Dialog buttons of the change M-PIN screen: 0 proceeds with the change, any other value closes
 * the success message and returns to the dashboard.
 */
public final class ChangePinDialogListener implements View.OnClickListener {
    public final ChangePINActivity activity;
    public final Dialog dialog;
    public final int action;

    public ChangePinDialogListener(ChangePINActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        switch (action) {
            case 0:
                activity.action = "submit";
                activity.sendRequest();
                break;
            default:
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                activity.startActivity(intent);
                activity.finish();
        }
    }
}
