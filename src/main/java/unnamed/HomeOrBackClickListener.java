/*
 * Click handler for the online-banking activation screen: kind 0 goes to the dashboard with
 * currentActivity set to Home, and any other kind acts as Back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.Settings.ActivateOnlineBankinActivity;

public final class HomeOrBackClickListener
   implements View.OnClickListener {

   public final int kind;
   public final ActivateOnlineBankinActivity activity;

   public HomeOrBackClickListener(ActivateOnlineBankinActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Context context;
      Intent intent;
      switch(this.kind) {
      case 0:
         context = this.activity;
         intent = new Intent(context, DashboardActivity.class);
         intent.putExtra("currentActivity", "Home");
         // NEW_TASK with CLEAR_TASK finishes the activities of the existing task, so Back from the
         // dashboard cannot return to this screen.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         context.startActivity(intent);
         return;
      default:
         this.activity.onBackPressed();
      }
   }
}
