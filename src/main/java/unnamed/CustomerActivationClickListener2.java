/*
 * Handles three buttons on the customer activation screen, chosen by action: 0 opens self
 * registration and 1 opens forgot password. Any other value validates the typed mobile number and
 * starts an OTP request for login. That request is built by GenericIntegrator, given the number,
 * and turned into a JSON string. A LoadingTask then runs it, holding the activity in both its
 * activity and host fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivcation;
import com.jalretix.chasetest.ui.PreLogin.ForgotPasswordForm1Activity;
import com.jalretix.chasetest.ui.PreLogin.PreloginSelfRegistrationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class CustomerActivationClickListener2 implements View.OnClickListener {
    public final CustomerActivcation activity;

    public CustomerActivationClickListener2(CustomerActivcation activity, int i) {
        this.action = i;
        this.activity = activity;
    }
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, PreloginSelfRegistrationActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, ForgotPasswordForm1Activity.class));
                return;
            default:
                String mobileNumber = activity.mobileNumberInput.getText().toString();
                if (mobileNumber.length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.enter_mobile_number_validation), Toast.LENGTH_SHORT).show();
                } else if (mobileNumber.matches("[0]+")) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.mobile_number_zero_validation), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // dormantAccountState is reset on each new attempt, and the progress
                        // indicator is shown before the network check.
                        activity.dormantAccountState = "";
                        AppUtils.showProgress(activity);
                        new RequestParams();
                        AbstractMap requestParams = new GenericIntegrator().generateDefaultRequest(activity, activity.getString(R.string.OTP_GENERATION_LOGIN), "0");
                        requestParams.put(PaymentFieldKeys.MOBILE_NUMBER, mobileNumber);
                        // Without a network connection only an alert is shown and no task is
                        // created.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // The new task is stored on the activity as loginTask before it is
                            // configured and executed.
                            activity.loginTask = new LoadingTask();
                            LoadingTask task = activity.loginTask;
                            task.activity = activity;
                            task.host = activity;
                            task.execute(RequestParams.toJsonString(requestParams));
                        } else {
                            AppUtils.showAlert(activity, activity.getResources().getString(R.string.isInternetConnection));
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
        }
    }
}
