/*
 * Handles taps on the customer activation screen, choosing its behavior by the kind fixed at
 * construction. Kind 0 starts the SelfRegister activity and kind 1 starts
 * ForgotPasswordForm1Activity. Any other kind checks the typed mobile number and, if it passes,
 * sends an OTP generation request. For that request it builds a default request through
 * GenericIntegrator, adds the number, and runs an AsyncRequest only when a network is available.
 * The activity is shared state: the listener reads its mobile number field, resets its dormant
 * account message and keeps the running request on it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.ForgotPasswordForm1Activity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SelfRegister;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class ActivationClickListener2 implements View.OnClickListener {

    public final CustomerActivcationNew activity;
    /**
     * Selects the branch in onClick: 0, 1, or any other value, which falls through to the OTP
     * request path.
     */
    public final int kind;

    public ActivationClickListener2(CustomerActivcationNew a, int kind) {
        this.kind = kind;
        activity = a;
    }

    @Override
    public final void onClick(View view) {
        CustomerActivcationNew act = activity;
        switch (kind) {
            case 0: {
                Intent i = new Intent(act, SelfRegister.class);
                act.startActivity(i);
                break;
            }
            case 1: {
                Intent i = new Intent(act, ForgotPasswordForm1Activity.class);
                act.startActivity(i);
                break;
            }
            default: {
                String number = act.mobileNumberField.getText().toString();
                // An empty field shows the validation toast and nothing is sent.
                if (number.length() == 0) {
                    String msg = act.getString(R.string.enter_mobile_number_validation);
                    Toast.makeText(act.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                } else {
                    String cls = AppUtils.logTag;
                    // The pattern matches only strings made entirely of zeros, so "000" is
                    // rejected while "0701" goes on to the request.
                    if (number.matches("[0]+")) {
                        String msg = act.getString(R.string.mobile_number_zero_validation);
                        Toast.makeText(act.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // Reset to empty before each request attempt.
                            act.dormantAccountMessage = "";
                            AppUtils.beforeRequest(act);
                            RequestParams rp = new RequestParams();
                            GenericIntegrator integrator = new GenericIntegrator();
                            String key = act.getString(R.string.OTP_GENERATION_LOGIN);
                            // The request is keyed by the OTP_GENERATION_LOGIN string with "0" as
                            // the third argument; the number is then added under
                            // ApiConstants.MOBILE_NUMBER.
                            AbstractMap requestParams = integrator.generateDefaultRequest(act, key, "0");
                            requestParams.put(ApiConstants.MOBILE_NUMBER, number);
                            boolean connected = AppUtils.isNetworkAvailable(act);
                            if (connected) {
                                AsyncRequest req = new AsyncRequest();
                                // The activity keeps a reference to the running request and is
                                // passed to it as both activity and host.
                                act.progressDialogHolder = req;
                                req.activity = act;
                                req.host = act;
                                // The whole map is encoded to one string, which is the only
                                // argument given to execute.
                                String encoded = RequestParams.encode(requestParams);
                                req.execute(encoded);
                            } else {
                                // When offline an alert is shown and no request object is created.
                                String msg = act.getResources().getString(R.string.isInternetConnection);
                                AppUtils.showAlert(act, msg);
                            }
                        } catch (Exception e) {
                            // Any exception while building or sending the request is caught here
                            // and nothing further happens.
                            String tag = AppUtils.logTag;
                        }
                    }
                }
                break;
            }
        }
    }
}
