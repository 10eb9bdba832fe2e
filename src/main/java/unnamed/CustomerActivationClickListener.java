/*
 * Handles two clicks on the customer activation screen, chosen by type. Type 0 hides the keyboard,
 * sets the activity's dormantAccountState and builds a default request for the dormant-account
 * static data. If the network is up, type 0 runs that request in a LoadingTask kept as the
 * activity's loginTask, and otherwise it shows an alert. Any other type opens
 * PreLoginCardRegistrationActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivcation;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardRegistrationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

public final class CustomerActivationClickListener implements View.OnClickListener {
    public final int type;
    public final CustomerActivcation activity;

    public CustomerActivationClickListener(CustomerActivcation customerActivcation, int i) {
        this.type = i;
        this.activity = customerActivcation;
    }

    @Override
    public final void onClick(View view) {
        CustomerActivcation customerActivcation = this.activity;
        switch (this.type) {
            case 0:
                int i = CustomerActivcation.defaultValue;
                try {
                    AppUtils.hideKeyboard(customerActivcation);
                    new RequestParams();
                    GenericIntegrator genericIntegrator = new GenericIntegrator();
                    customerActivcation.dormantAccountState = customerActivcation.getString(R.string.active_dormant_acc);
                    RequestParams generateDefaultRequest = genericIntegrator.generateDefaultRequest(customerActivcation, customerActivcation.getString(R.string.DORMANTACCOUNT_ACTIVATION_PRELOGIN_STATICDATA), "0");
                    if (AppUtils.isNetworkAvailable(customerActivcation)) {
                        LoadingTask loadingTask = new LoadingTask();
                        // The task is stored on the activity and linked back to it as both
                        // activity and host before execute starts it.
                        customerActivcation.loginTask = loadingTask;
                        loadingTask.activity = customerActivcation;
                        loadingTask.host = customerActivcation;
                        // The request is handed over as a single string from
                        // RequestParams.toRequestString.
                        loadingTask.execute(new String[]{RequestParams.toRequestString(generateDefaultRequest)});
                        return;
                    }
                    AppUtils.showAlert(customerActivcation, customerActivcation.getResources().getString(R.string.isInternetConnection));
                    return;
                } catch (Exception e) {
                    String tag = AppUtils.TAG;
                    return;
                }
            default:
                int i2 = CustomerActivcation.defaultValue;
                customerActivcation.startActivity(new Intent(customerActivcation, PreLoginCardRegistrationActivity.class));
                return;
        }
    }
}
