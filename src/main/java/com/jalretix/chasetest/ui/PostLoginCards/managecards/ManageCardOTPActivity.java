/*
 * Runs the one-time-code step for card operations: the calling screen passes the header, card
 * details, a service name and sometimes a JSON "data" string as intent extras. onCreate places an
 * OtpFragment2 in the container, starts the SMS Retriever and registers an SMSReceiver whose
 * listener is this activity, so onOtpReceived can fill the fragment's pin view. onResult builds
 * the request from the extras plus the code it is given and sends it through a LoadingTask.
 * onResponse then reads the task's progress dialog, so it depends on onResult having created
 * requestTask. On success the header decides whether the reply is forwarded to
 * CardSDKInitializeActivity or shown.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.SMSReceiver;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.OtpCallback;
import unnamed.OtpFragment2;
import unnamed.PaymentFieldKeys;
import unnamed.ReceiverCompat;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StringCallback;

public class ManageCardOTPActivity extends BaseActivity implements ResponseListener, StringCallback, OtpCallback {
    public TextView titleView;
    public ImageView homeIcon;
    /**
     * Assigned only in onResult, and only when the network is available. onResponse dismisses its
     * progress dialog.
     */
    public LoadingTask requestTask;
    public OtpFragment2 otpFragment;
    /**
     * Registered in onCreate. It is unregistered either when the first code arrives or in
     * onDestroy, whichever comes first.
     */
    public SMSReceiver smsReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        try {
            titleView = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            ImageView backIcon = findViewById(R.id.imv_back);
            backIcon.setOnClickListener(v -> {
                finish();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same "header" extra later picks the branch in onResult and onResponse, compared
        // case-insensitively against string resources.
        titleView.setText(getIntent().getStringExtra("header"));
        Typeface typefaceRegular = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(typefaceRegular);

        homeIcon.setOnClickListener(v -> finish());
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

        String tPinEnabled = getIntent().getStringExtra("flagVal");

        // The fragment replaces whatever is in R.id.container. Its pinView is later cleared and
        // filled from this activity, in onResponse and onOtpReceived.
        otpFragment = new OtpFragment2();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.container, otpFragment);
        fragmentTransaction.commit();

        smsReceiver = new SMSReceiver();
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // Both listeners below are empty, so whether the retriever starts or fails has no visible
        // effect; without it the code has to be typed in.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {
            // Success
        });
        task.addOnFailureListener(e -> {
            // Failure
        });

        // The listener is set before registration, so a broadcast delivered right after
        // registering already has somewhere to go.
        smsReceiver.listener = this;
        IntentFilter intentFilter = new IntentFilter();
        // This is the action the SMS Retriever API broadcasts when a matching message arrives.
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Minimum Tiramisu is required
            ReceiverCompat.register(this, smsReceiver, intentFilter);
        } else {
            registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before anything else, so the dialog closes on every outcome, timeout included.
        requestTask.progressDialog.dismiss();

        // A reply equal to "TIMEDOUT" in any letter case is never parsed; only the timeout alert
        // is shown.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String resCode = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // The result status "98" is tested before the status code, so a session error wins
                // even when the status code is "00". An empty result message falls back to the
                // SESSION_EXPIRED text.
                if (resCode.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionError(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionError(this, parser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    // A "00" message without "{" is shown as plain text. Otherwise it is parsed as
                    // JSON, and a parse failure lands in the catch below.
                    if (!message.contains("{")) {
                        AppUtils.showDialog(message, this);
                    } else {
                        JSONObject jsonObject = new JSONObject(message);
                        // The change-PIN, activate-card and forgot-PIN branches behave the same.
                        // If the JSON has SDKDETAILS, the raw message goes on as "data" with the
                        // card extras; otherwise it is shown. A header matching none of the three
                        // does nothing. This activity is not finished, so going back returns here.
                        if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csChangePIN))) {
                            if (jsonObject.has("SDKDETAILS")) {
                                Intent intent = new Intent(ManageCardOTPActivity.this, CardSDKInitializeActivity.class);
                                intent.putExtra("header", getIntent().getStringExtra("header"));
                                intent.putExtra("data", message);
                                intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                                intent.putExtra("CardNumber", getIntent().getStringExtra("CardNumber"));
                                intent.putExtra("CardNumberMask", getIntent().getStringExtra("CardNumberMask"));

                                startActivity(intent);
                            } else {
                                AppUtils.showDialog(message, this);
                            }
                        } else if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.activate_card))) {
                            if (jsonObject.has("SDKDETAILS")) {
                                Intent intent = new Intent(ManageCardOTPActivity.this, CardSDKInitializeActivity.class);
                                intent.putExtra("header", getIntent().getStringExtra("header"));
                                intent.putExtra("data", message);
                                intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                                intent.putExtra("CardNumber", getIntent().getStringExtra("CardNumber"));
                                intent.putExtra("CardNumberMask", getIntent().getStringExtra("CardNumberMask"));

                                startActivity(intent);
                            } else {
                                AppUtils.showDialog(message, this);
                            }
                        } else if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csForgotPin))) {
                            if (jsonObject.has("SDKDETAILS")) {
                                Intent intent = new Intent(ManageCardOTPActivity.this, CardSDKInitializeActivity.class);
                                intent.putExtra("header", getIntent().getStringExtra("header"));
                                intent.putExtra("data", message);
                                intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                                intent.putExtra("CardNumber", getIntent().getStringExtra("CardNumber"));
                                intent.putExtra("CardNumberMask", getIntent().getStringExtra("CardNumberMask"));

                                startActivity(intent);
                            } else {
                                AppUtils.showDialog(message, this);
                            }
                        }
                    }
                } else if (statusCode.equals("01")) {
                    // The entered code is cleared so the user can type it again.
                    otpFragment.pinView.getText().clear();
                    AppUtils.showError(this, message);
                } else {
                    // Any other status clears the code too. The message is shown if it is
                    // non-empty; otherwise the result message, and if that is empty as well, the
                    // server-timeout text.
                    otpFragment.pinView.getText().clear();
                    if (!message.isEmpty()) {
                        AppUtils.showError(this, message);
                    } else {
                        if (!parser.getResultMessage().isEmpty()) {
                            if (parser.getResultMessage().contains("Authentication")) {
                                AppUtils.showAlert(this, parser.getResultMessage());
                            } else {
                                AppUtils.showAlert(this, parser.getResultMessage());
                            }
                        } else {
                            AppUtils.showError(this, getString(R.string.SERVER_TIMEOUT));
                        }

                    }
                }
            } catch (Exception e) {
                e.getMessage();
                // Also reached when a parser getter returns null and equals, contains or isEmpty
                // is called on it, since the NullPointerException is an Exception.
                otpFragment.pinView.getText().clear();
                if (parser.getResultMessage() != null) {
                    AppUtils.showError(this, parser.getResultMessage());
                } else {
                    AppUtils.showError(this, parser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onResult(String result) {
        AppUtils.showProgress(this);
        RequestParams params = new RequestParams();
        GenericIntegrator cardCount = new GenericIntegrator();

        // The base request comes from the service name in the "RequestService" extra and the
        // stored "SessionID". The code and cardType are added on top of it.
        AbstractMap<String, String> postParams = cardCount.generateDefaultRequest(ManageCardOTPActivity.this,
                getIntent().getStringExtra("RequestService"), SessionStore.get(ManageCardOTPActivity.this, "SessionID"));
        postParams.put(PaymentFieldKeys.OTP_KEY, result);
        postParams.put("cardType", getIntent().getStringExtra("cardType"));

        // Change PIN adds serviceType and sends the CardNumber extra as cardId. This if is
        // separate from the forgot-PIN and activate-card chain below.
        if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csChangePIN))) {
            postParams.put("serviceType", getIntent().getStringExtra("serviceType"));
            postParams.put("cardId", getIntent().getStringExtra("CardNumber"));
        }
        if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csForgotPin))) {

            postParams.put("serviceType", getIntent().getStringExtra("serviceType"));
            try {
                // A malformed "data" string stops here with a RuntimeException wrapping the
                // JSONException, so no request is sent.
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));

                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    try {
                        // Keys copied from "data" are put after the fixed keys, so one with the
                        // same name, such as cardType, overwrites the fixed value. Values go
                        // through toString, so a nested object is sent as its JSON text and a
                        // number as its digits.
                        postParams.put(key, jsonObject.get(key).toString());
                    } catch (JSONException e) {
                        // Unreadable entries are skipped
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.activate_card))) {
            try {
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    try {
                        postParams.put(key, jsonObject.get(key).toString());
                    } catch (JSONException e) {
                        // Unreadable entries are skipped
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        // Without network the request is dropped and requestTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(ManageCardOTPActivity.this)) {
            requestTask = new LoadingTask();
            requestTask.activity = ManageCardOTPActivity.this;
            requestTask.host = ManageCardOTPActivity.this;
            requestTask.execute(RequestParams.encode(postParams));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void onOtpReceived(String message) {
        otpFragment.pinView.getText().clear();
        // Clearing first and then setting replaces any half-typed digits with the received string
        // exactly as delivered.
        otpFragment.pinView.setText(message);

        if (smsReceiver != null) {
            try {
                // Unregistering after the first code stops a later SMS from overwriting the pin
                // view. The catch covers a receiver that is no longer registered.
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                // Receiver may already be unregistered
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (smsReceiver != null) {
            try {
                // If onOtpReceived already unregistered the receiver, this call throws
                // IllegalArgumentException, which is ignored here.
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                // Receiver may already be unregistered
            }
        }
    }
}
