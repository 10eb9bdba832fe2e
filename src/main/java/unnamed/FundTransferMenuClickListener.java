package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransferActivity;

/**
 * Fund transfer menu clicks: mode 0 returns to the dashboard home, any other mode goes back.
 */
public final class FundTransferMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final FundTransferActivity activity;

    public FundTransferMenuClickListener(FundTransferActivity activity, int mode) {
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
                activity.onBackPressed();
                return;
        }
    }
}
