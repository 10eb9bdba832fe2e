/*
 * Sends a click on the edit-beneficiary screen either to the dashboard home or back, depending on
 * the kind fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryActivity;

/**
 * kind 0 opens DashboardActivity with "currentActivity" set to "Home". Any other kind acts as a
 * back press.
 */
public final class EditBeneficiaryClickListener implements View.OnClickListener {
    public final int kind;
    public final EditBeneficiaryActivity activity;

    public EditBeneficiaryClickListener(EditBeneficiaryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK clears the task's existing activities, so the
                // dashboard becomes the only screen and back from it cannot return to the
                // beneficiary screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
