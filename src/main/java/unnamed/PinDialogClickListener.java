/*
 * Handles the two buttons of a dialog shown by SetPINActivity, and both buttons first dismiss the
 * dialog. Action 0 sets the activity's action to logout and calls submitRequest. Any other value
 * opens DashboardActivity with currentActivity set to Home and finishes the PIN screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.Settings.SetPINActivity;

public final class PinDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SetPINActivity activity;
    public final Dialog dialog;

    public PinDialogClickListener(SetPINActivity setPINActivity, Dialog dialog, int i) {
        this.action = i;
        this.activity = setPINActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.dialog.dismiss();
                SetPINActivity setPINActivity = this.activity;
                // The field is set before the call so that submitRequest reads the logout action.
                setPINActivity.action = "logout";
                setPINActivity.submitRequest();
                return;
            }
            default: {
                this.dialog.dismiss();
                SetPINActivity setPINActivity = this.activity;
                Intent intent = new Intent(setPINActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                setPINActivity.startActivity(intent);
                // Finishing after startActivity removes the PIN screen from the back stack, so
                // pressing back does not return to it.
                setPINActivity.finish();
                return;
            }
        }
    }
}
