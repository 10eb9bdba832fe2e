/*
 * Handles clicks on the returning-user login screen, where the action index given at construction
 * decides what a click does. Actions 0 and 1 open the self-registration and forgot-password
 * screens. Action 2 checks the mobile and M-PIN fields and sends an authentication request on a
 * LoadingTask; any other value starts fingerprint authentication. The activity's fields are read
 * and written directly, so a click depends on their state at that moment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.ForgotPasswordForm1Activity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class SecondTimeLoginClickListener implements View.OnClickListener {
    public final int action;
    public final SecondTimeLoginNew activity;

    public SecondTimeLoginClickListener(SecondTimeLoginNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SecondTimeLoginNew activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.startActivity(new Intent(activity, PreloginSelfRegistrationActivityNew.class));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, ForgotPasswordForm1Activity.class));
                return;
            }
            case 2: {
                // An empty mobile field stops here with a toast; the M-PIN is checked only once a
                // mobile number is present.
                if (activity.mobileField.getText().toString().length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "Please enter the Mobile Number.", Toast.LENGTH_SHORT).show();
                } else if (activity.passwordField.getText().toString().length() < 4) {
                    Toast.makeText(activity.getApplicationContext(), "Please enter valid M-PIN(4-6 Digits).", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        activity.pendingAction = "Login";
                        AppUtils.showLoader(activity);
                        new RequestParams();
                        GenericIntegrator genericIntegrator = new GenericIntegrator();
                        String string = activity.getString(R.string.SERVICE_AUTH);
                        AbstractMap generateDefaultRequest = genericIntegrator.generateDefaultRequest(activity, string, "0");
                        // The mobile number sent comes from SessionStore under CMOBILE, not from
                        // the field checked above, while the M-PIN comes from the field.
                        generateDefaultRequest.put(PaymentFieldKeys.MOBILE_NUMBER, SessionStore.getValue(activity, "CMOBILE"));
                        generateDefaultRequest.put(PaymentFieldKeys.MPIN, activity.passwordField.getText().toString());
                        generateDefaultRequest.put(PaymentFieldKeys.LOGIN_FLAG, "Y");
                        // Without a network the request is not sent and an alert with the
                        // isInternetConnection string is shown.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // Each login stores a new LoadingTask on the activity, sets the
                            // activity as both its activity and host, and runs it with the whole
                            // request encoded as one string.
                            activity.asyncTask = new LoadingTask();
                            LoadingTask asyncTask = activity.asyncTask;
                            asyncTask.activity = activity;
                            asyncTask.host = activity;
                            asyncTask.execute(new String[]{RequestParams.toRequestString(generateDefaultRequest)});
                        } else {
                            String string2 = activity.getResources().getString(R.string.isInternetConnection);
                            AppUtils.showAlert(activity, string2);
                        }
                    } catch (Exception unused) {
                        String str = AppUtils.TAG;
                    }
                }
                return;
            }
            // Every action value other than 0, 1 and 2 starts fingerprint authentication.
            default: {
                SBMApp sBMApp = SecondTimeLoginNew.app;
                activity.startFingerprintAuth();
            }
        }
    }
}
