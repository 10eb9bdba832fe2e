/*
 * Runs OTP entry for pre-login flows that are driven by Intent extras. onCreate picks one of two
 * OTP fragments by the header extra, starts the SMS Retriever and registers SMSReceiver with this
 * activity as its callback, so an incoming code can fill the PIN. When a fragment submits a code,
 * onResult merges the JSON in the data extra with the OTP and runs the request through a new
 * LoadingTask. onResponse then shows the outcome and clears the PIN on anything but 00. The
 * receiver is unregistered on the first received OTP or on destroy, whichever comes first.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SMSReceiver;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ApiConstants;
import unnamed.CustomDialog;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.NotificationHelper;
import unnamed.OtpCallback;
import unnamed.OtpFragment2;
import unnamed.OtpFragment3;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringCallback;
import unnamed.TransportPriorityFactory;

public class PreLoginOTPActivity extends AppCompatActivity implements ResponseListener, StringCallback, OtpCallback {
    public ImageView homeImage;
    public TextView titleView;
    /**
     * Taken from the flagVal extra; it chooses the OTP request key, the 00 dialog style and the
     * back behaviour, and a missing extra makes those equals calls throw.
     */
    public String flagValue;
    /**
     * Only one of these two fragments is created in onCreate and the other stays null, so each
     * caller checks the header again to reach the live one.
     */
    public OtpFragment2 otpFragment;
    public OtpFragment3 dormantFragment;
    public SMSReceiver smsReceiver;
    /**
     * A new task is made for each submitted OTP in onResult.
     */
    public LoadingTask serviceTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.appTag;

        setContentView(R.layout.activity_otp);

        // A missing back view throws inside this try and is only logged, so the screen still opens
        // without a back handler.
        try {
            titleView = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            View mImageViewBack = findViewById(R.id.imv_back);

            mImageViewBack.setOnClickListener(new NavigationClickListener3(this, 24));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The header extra must be present, because it is read here and compared again in several
        // branches below.
        titleView.setText(getIntent().getStringExtra("header"));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(typeface);
        homeImage.setVisibility(View.GONE);

        flagValue = getIntent().getStringExtra("flagVal");

        // A header equal to the dormant-account string, ignoring case, shows OtpFragment3; any
        // other header shows OtpFragment2, both placed in R.id.container.
        if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.active_dormant_acc))) {
            dormantFragment = new OtpFragment3();
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, dormantFragment);
            fragmentTransaction.commit();
        } else {
            otpFragment = new OtpFragment2();
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, otpFragment);
            fragmentTransaction.commit();
        }

        // The callback is set before the receiver is registered, so a broadcast that arrives at
        // once already has a target.
        smsReceiver = new SMSReceiver();

        final SmsRetrieverClient smsRetrieverClient = SmsRetriever.getClient(this);
        final Task<Void> task = smsRetrieverClient.startSmsRetriever();
        // Success and failure of startSmsRetriever go to the same listener class, told apart by 11
        // and 12.
        task.addOnSuccessListener(new TransportPriorityFactory(11));
        task.addOnFailureListener(new TransportPriorityFactory(12));

        smsReceiver.otpCallback = this;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 (Tiramisu) upward registration goes through NotificationHelper; older
        // versions use the plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationHelper.registerPreLoginOtpReceiver(this, smsReceiver, intentFilter);
        } else {
            registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public final void onResponse(String response) {
        // The progress dialog is dismissed before the response is inspected, timeout included.
        serviceTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser dropResponse = new DropdownResultParser(response);
            dropResponse.getResultStatusMessage();
            String returnCode = dropResponse.getStatusCode();
            String message = dropResponse.getMessage();
            try {
                if (returnCode.equals("00")) {
                    // This branch tests flagValue, while the other branches test the header extra;
                    // a match shows a CustomDialog with the OK label and AppUtils.dialogTitle.
                    if (flagValue.equalsIgnoreCase(getResources().getString(R.string.active_dormant_acc))) {
                        String tag = AppUtils.appTag;
                        final String Tag = getResources().getString(R.string.TAG);
                        final String Ok = getResources().getString(R.string.Ok);
                        final String title = AppUtils.dialogTitle;
                        final CustomDialog dialog = new CustomDialog(this, message, Ok, title);
                        dialog.show();
                    } else {
                        AppUtils.showDialog(this, message);
                    }
                } else if (returnCode.equals("01")) {
                    if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.active_dormant_acc))) {
                        dormantFragment.clearPin();
                    } else {
                        otpFragment.clearPin();
                    }
                    AppUtils.showAlert(this, message);
                } else if (returnCode.equals("06")) {
                    if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.active_dormant_acc))) {
                        dormantFragment.clearPin();
                    } else {
                        otpFragment.clearPin();
                    }
                    AppUtils.showDialog(this, message);
                } else {
                    if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.active_dormant_acc))) {
                        dormantFragment.clearPin();
                    } else {
                        otpFragment.clearPin();
                    }
                    // For other codes the fallback order is: a non-empty message in an error
                    // dialog; otherwise a non-empty result message, as an alert if it contains
                    // Authentication and as a dialog if not; otherwise the server-timeout string.
                    if (!message.isEmpty()) {
                        AppUtils.showErrorDialog(this, message);
                    } else if (!dropResponse.getResultMessage().isEmpty()) {
                        if (dropResponse.getResultMessage().contains("Authentication")) {
                            AppUtils.showAlert(this, dropResponse.getResultMessage());
                        } else {
                            AppUtils.showDialog(this, dropResponse.getResultMessage());
                        }
                    } else {
                        AppUtils.showDialog(this, getString(R.string.SERVER_TIMEOUT));
                    }
                }
            } catch (Exception jex) {
                // Any exception, such as a null return code, still clears the PIN; the result
                // message is shown if present, else the error message.
                if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.active_dormant_acc))) {
                    dormantFragment.clearPin();
                } else {
                    otpFragment.clearPin();
                }
                if (dropResponse.getResultMessage() != null) {
                    AppUtils.showAlert(this, dropResponse.getResultMessage());
                } else {
                    AppUtils.showAlert(this, dropResponse.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onResult(final String otp) {
        AppUtils.hideKeyboard(this);
        // If the data extra fails to parse, the exception is swallowed and this empty map is still
        // sent.
        AbstractMap requestMap = new RequestParams();
        GenericIntegrator genericIntegrator = new GenericIntegrator();

        try {
            // Every top-level key of the data JSON is copied as a string, so {"id":"A1","n":3}
            // yields id=A1 and n=3; a key that fails to read is skipped.
            JSONObject keyObj = new JSONObject(getIntent().getStringExtra("data"));
            String requestService = getIntent().getStringExtra("RequestService");
            requestMap = genericIntegrator.generateDefaultRequest(this, requestService, "0");

            Iterator<String> keyIterator = keyObj.keys();
            while (keyIterator.hasNext()) {
                String keyString = keyIterator.next();
                try {
                    requestMap.put(keyString, keyObj.get(keyString).toString());
                } catch (JSONException e) {
                }
            }

            // The OTP is added after the copy, so it overrides a same-named key from data. The
            // check is case-sensitive: Registration uses Otp, ForgotPin uses otp, and any other
            // flag uses entry index 4 of ApiConstants.CUSTOMER_VERIFY_KEYS.
            if (flagValue.equals("Registration")) {
                requestMap.put("Otp", otp);
            } else if (flagValue.equals("ForgotPin")) {
                requestMap.put("otp", otp);
            } else {
                requestMap.put(ApiConstants.CUSTOMER_VERIFY_KEYS[4], otp);
            }
        } catch (JSONException exception) {
        }
        //Executing the URL.

        if (AppUtils.isNetworkAvailable(this)) {
            // A fresh task is made for each submission, given this activity in both fields, and
            // run on the map serialised by RequestParams.toRequestString.
            serviceTask = new LoadingTask();
            serviceTask.activity = this;
            serviceTask.host = this;
            serviceTask.execute(RequestParams.toRequestString(requestMap));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void onOtpReceived(String otpNumber) {
        // Only OtpFragment2 is filled; on the dormant screen otpFragment is null and the code is
        // not entered.
        if (otpFragment != null) {
            otpFragment.clearPin();
            otpFragment.pinView.setText(otpNumber);
        }
        if (smsReceiver != null) {
            try {
                // Unregistering here means onDestroy will try again on a receiver that is no
                // longer registered, so both calls catch the IllegalArgumentException that
                // unregisterReceiver throws in that case.
                unregisterReceiver(smsReceiver);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // In the ForgotPin flow, back opens ForgotPasswordForm1Activity with CLEAR_TOP, which
        // removes activities above an existing instance of it in the task; super is not called.
        if (flagValue.equals("ForgotPin")) {
            Intent intent = new Intent(this, ForgotPasswordForm1Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception ex) {
            }
        }
    }

}
