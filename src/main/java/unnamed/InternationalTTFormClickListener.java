package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;

/**
 * International TT transfer form clicks: mode 0 (home) returns to the dashboard home, any other
 * mode (the add-beneficiary link) asks the server for the add-beneficiary currency lists.
 */
public final class InternationalTTFormClickListener implements View.OnClickListener {
    public final int mode;
    public final FTInternationalTTBankFormActivity activity;

    public InternationalTTFormClickListener(FTInternationalTTBankFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK | CLEAR_TASK: the dashboard replaces the whole current task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            default:
                // Its reply opens AddBeneficiaryTTActivity with the currency lists.
                activity.pendingAction = "InternationalTT";
                activity.sendRequest();
                return;
        }
    }
}
