/*
 * In mode 0 the entered MPIN is checked, then an auth request carrying the intent's mobile number
 * and the MPIN is built. A LoadingTask is started with it only when the network is up. Any other
 * mode goes back. Before executing, the task is stored on the activity as loginTask and pointed
 * back at the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivationMPINActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

/**
 * Click listener for the activation MPIN screen: submits the MPIN or goes back.
 */
public final class MpinSubmitListener implements View.OnClickListener {

   public final CustomerActivationMPINActivity activity;
   public final int mode;

   public MpinSubmitListener(CustomerActivationMPINActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 0: {
            CustomerActivationMPINActivity activity = this.activity;
            // The text is copied into activity.pin before validation, so even a rejected entry
            // replaces the stored value.
            activity.pin = activity.edt_pin.getText().toString();
            if (!AppUtils.isValidMpin(activity.pin)) {
               Toast.makeText(activity, activity.getString(R.string.valid_mpin_error), Toast.LENGTH_SHORT).show();
               return;
            }
            AppUtils.hideKeyboard(activity);
            String newMpin = activity.pin;
            new RequestParams();
            GenericIntegrator integrator = new GenericIntegrator();
            AbstractMap requestData = integrator.generateDefaultRequest(activity,
                  activity.getString(R.string.SERVICE_AUTH), "0");
            // The mobile number comes from the mobileNumber intent extra, and FLAG is always sent
            // as "Y".
            requestData.put(PaymentFieldKeys.MOBILE_NUMBER, activity.getIntent().getStringExtra("mobileNumber"));
            requestData.put(PaymentFieldKeys.MPIN, newMpin);
            requestData.put(PaymentFieldKeys.FLAG, "Y");
            if (AppUtils.isNetworkAvailable(activity)) {
               LoadingTask task = new LoadingTask();
               activity.loginTask = task;
               task.activity = activity;
               task.host = activity;
               // The whole request map is serialized into one string, which is the task's only
               // argument.
               task.execute(new String[]{RequestParams.serialize(requestData)});
				return;
            } else {
               // Without a network no task is created, and loginTask keeps its previous value.
               AppUtils.showError(activity, activity.getResources().getString(R.string.isInternetConnection));
			   return;
            }
         }
         default: {
            activity.onBackPressed();
         }
      }
   }
}
