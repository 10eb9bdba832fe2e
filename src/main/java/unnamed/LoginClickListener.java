/*
 * Dispatches clicks on the login screen by selector. 0 opens self-registration, 1 opens password
 * recovery, 2 validates input and sends a login request, and any other value starts fingerprint
 * authentication. For selector 2, the mobile field must be non-empty and the M-PIN at least four
 * characters long. Only then is a request built with the stored mobile number, the entered M-PIN
 * and a login flag, and handed to a background task as JSON.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.SecondTimeLogin;
import com.jalretix.chasetest.ui.PreLogin.ForgotPasswordForm1Activity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class LoginClickListener implements View.OnClickListener {
        public final int selector;
        public final SecondTimeLogin activity;
        public LoginClickListener(SecondTimeLogin activity, int selector) {
            this.selector = selector;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch (selector) {
                case 0:
                    Intent pSon = new Intent(activity, PreloginSelfRegistrationActivityNew.class);
                    activity.startActivity(pSon);
                    break;
                case 1:
                     activity.startActivity(new Intent(activity, ForgotPasswordForm1Activity.class));
                    break;
                case 2:
                // mobile number is empty
                if (activity.mEdtMobileNo.getText().toString().length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "Please enter the Mobile Number.", Toast.LENGTH_SHORT).show();
                }
                // M-PIN shorter than 4 digits
                else if (activity.mEdtPassword.getText().toString().length() < 4) {
                    Toast.makeText(activity.getApplicationContext(), "Please enter valid M-PIN(4-6 Digits).", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // requestType and the loading indicator are set before the network check,
                        // so they are also set when no connection is found and only a message is
                        // shown.
                        activity.requestType = "Login";
                        AppUtils.showLoading(activity);

                        RequestParams params = new RequestParams();

                        // generate request
                        AbstractMap request = new GenericIntegrator().generateDefaultRequest(activity, activity.getString(R.string.SERVICE_AUTH), "0");

                        // The mobile number sent comes from the session store under CMOBILE, not
                        // from the mobile field, which is only checked for emptiness above.
                        request.put(PaymentFieldKeys.MOBILE_NUMBER, SessionStore.getValue(activity, "CMOBILE"));

                        request.put(PaymentFieldKeys.MPIN, activity.mEdtPassword.getText().toString());

                        request.put(PaymentFieldKeys.LOGIN_FLAG, "Y");

                        if (AppUtils.isNetworkAvailable(activity)) {
                            // executing service task
                            activity.serviceTask = new LoadingTask();
                            // The same activity is assigned as both the task's activity and its
                            // host.
                            activity.serviceTask.activity = activity;
                            activity.serviceTask.host = activity;

                            // The whole request is serialized into one JSON string, passed as the
                            // task's only parameter.
                            activity.serviceTask.execute(new String[]{
                                    RequestParams.toJson(request),
                            });
                        } else {

                            // With no network only a message is shown. No task is created, so
                            // serviceTask keeps its previous value.
                            AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                        }


                    } catch (Exception e) {
                        String exception = AppUtils.TAG;
                    }

                }
                break;
                default:
                    // Reached for every selector other than 0, 1 and 2.
                    activity.startFingerprintAuth();
            }
        }
    }
