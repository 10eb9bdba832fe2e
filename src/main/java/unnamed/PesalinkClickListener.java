package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkSettingActivity;

/**
 * Pesalink settings clicks: mode 0 returns to the dashboard home, any other mode goes back.
 */
public final class PesalinkClickListener implements View.OnClickListener{

    public final int mode;
    public final PesalinkSettingActivity activity;

    public PesalinkClickListener(PesalinkSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 returns to the dashboard Home screen; every other mode acts as back.
        switch (mode) {
            case 0: {


                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With both flags the dashboard replaces the whole current
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                activity.startActivity(intent);
                return;
            }
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
