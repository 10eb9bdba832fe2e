/*
 * Routes clicks on a customer-activation screen to one of six actions, chosen by the integer fixed
 * at construction. Action 0 builds a dormant-account activation request. When the network is
 * available, it runs that request through a LoadingTask whose activity and host are both the
 * screen. Actions 1, 2 and 4 start other screens, 3 calls goToMap, and any other value opens the
 * contact screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.PreLogin.ContactUsActivity;
import com.jalretix.chasetest.ui.PreLogin.FeedBackActivity;
import com.jalretix.chasetest.ui.PreLogin.OtherServicesActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.PreLoginCardRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

public final class ActivationClickListener implements View.OnClickListener {
   /**
    * Selects the switch branch in onClick. It is fixed for the life of the listener, so each view
    * needs its own instance.
    */
   public final int action;
   public final CustomerActivcationNew activity;

   @Override
   public final void onClick(View view) {
      Intent intent;
      CustomerActivcationNew activity = this.activity;
      switch (this.action) {
         case 0: {
            try {
               AppUtils.prepareRequest(activity);
               new RequestParams();
               GenericIntegrator generic = new GenericIntegrator();
               activity.dormantAccountMessage = activity.getString(R.string.active_dormant_acc);
               // CardBalancePagerAdapter passes the stored SessionID in this position, but this
               // pre-login request passes the fixed string "0".
               RequestParams request = generic.generateDefaultRequest(activity, activity.getString(R.string.DORMANTACCOUNT_ACTIVATION_PRELOGIN_STATICDATA), "0");
               if (AppUtils.isNetworkAvailable(activity)) {
                  activity.progressDialogHolder = new LoadingTask();
                  activity.progressDialogHolder.activity = activity;
                  // Because the host is the activity rather than this listener, the reply is
                  // handled by the activity, and the listener keeps no reference to the task.
                  activity.progressDialogHolder.host = activity;
                  activity.progressDialogHolder.execute(RequestParams.serialize(request));
               } else {
                  AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
               }
            } catch (Exception e) {
               // Any exception from building or starting the request ends here, and nothing is
               // shown to the user.
               String tag = AppUtils.TAG;
            }
            return;
         }
         case 1: {
            intent = new Intent(activity, PreLoginCardRegistrationActivityNew.class);
            activity.startActivity(intent);
            return;
         }
         case 2: {
            intent = new Intent(activity, FeedBackActivity.class);
            activity.startActivity(intent);
            return;
         }
         case 3: {
            activity.goToMap();
            return;
         }
         case 4: {
            intent = new Intent(activity, OtherServicesActivity.class);
            activity.startActivity(intent);
            return;
         }
         // Reached for 5 and for every value outside 0 to 4, including negatives.
         default: {
            intent = new Intent(activity, ContactUsActivity.class);
            activity.startActivity(intent);
         }
      }
   }

   public ActivationClickListener(CustomerActivcationNew activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}
