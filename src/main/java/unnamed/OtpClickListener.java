package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

/**
 * OTP screen clicks: mode 0 returns to the dashboard home, any other mode goes back.
 */
public final class OtpClickListener implements View.OnClickListener {

   public final OTPActivity activity;
   public final int mode;

   public OtpClickListener(OTPActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      // Mode 0 opens the dashboard on Home; any other mode goes back.
      switch (mode) {
         case 0: {

            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.putExtra("currentActivity", "Home");
            // With both flags the dashboard
            // starts a fresh task with no screens behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            activity.startActivity(intent);
            return;
         }
         default: {
            activity.onBackPressed();
         }
      }
   }
}
