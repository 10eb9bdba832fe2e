/*
 * Shows a one-time-code screen and sends the code, together with the payload from the launching
 * intent, to the server, then routes the reply to a result screen or a dialog. onCreate places an
 * OtpFragment2 in the container, starts the SMS Retriever client and registers an SMSReceiver
 * whose otpListener is this activity, so a captured code reaches onOtpReceived and fills the
 * fragment's pin view. A code is submitted through onResult, which builds RequestParams and runs a
 * LoadingTask with this activity as listener, and the reply comes back through handleResponse. The
 * receiver is unregistered after the first captured code or when the activity is destroyed.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.SMSReceiver;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OtpFragment2;
import unnamed.OtpClickListener;
import unnamed.StringCallback;
import unnamed.OtpCallback;
import unnamed.ResponseListener;
import unnamed.NotificationHelper;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Acts as three callbacks at once: ResponseListener for server replies, StringCallback for the
 * submitted code and OtpCallback for codes captured from SMS.
 */
public class OTPActivity extends BaseActivity implements ResponseListener, StringCallback, OtpCallback {
    /**
     * Replaced on each onResult that finds a network; handleResponse dismisses this task's
     * progressDialog, so a reply is handled only after onResult has created the task.
     */
    public LoadingTask loadingTask;
   public TextView titleView;
   public ImageView homeView;
    /**
     * Registered in onCreate and unregistered in onOtpReceived or onDestroy, whichever runs first;
     * the field itself is never cleared.
     */
    public SMSReceiver smsReceiver;
   /**
    * Created in onCreate; handleResponse clears its pin on every non-success and exception path,
    * and onOtpReceived writes the captured code into its pinView.
    */
   public  OtpFragment2 otpFragment ;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        try {
            titleView = findViewById(R.id.txv_title);
            homeView = findViewById(R.id.imv_home);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // OtpClickListener gets this activity and a mode number: 1 for the back icon and 0 for the
        // home icon.
        findViewById(R.id.imv_back).setOnClickListener(new OtpClickListener(this, 1));
        // The same "header" extra is forwarded to SuccessActivity on a "00" reply.
        titleView.setText(getIntent().getStringExtra("header"));
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        homeView.setOnClickListener(new OtpClickListener(this,0));
        homeView.setColorFilter(ContextCompat.getColor(this, R.color.white));

         otpFragment = new OtpFragment2();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in R.id.container; commit only schedules the
        // transaction, so the fragment is not attached until after onCreate returns.
        fragmentTransaction.replace(R.id.container, otpFragment);
        fragmentTransaction.commit();
        smsReceiver = new SMSReceiver();
        // Both listeners below are empty, so whether the retriever started is ignored and the
        // receiver is registered either way.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {}
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {}
        });
        // Set before registration so the receiver already has a target when an
        // SMS_RETRIEVED_ACTION broadcast arrives.
        smsReceiver.otpListener = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 (Tiramisu) on, registration is handed to
        // NotificationHelper.registerOtpReceiver; earlier versions register directly with the
        // filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
           NotificationHelper.registerOtpReceiver(this,smsReceiver,intentFilter);
        else
            registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Starts from the default request for the "RequestService" extra and the stored SessionID,
     * copies every key of the "data" extra's JSON into it as a string, then adds the code. For
     * example, data {"Amount":100} and code "1234" yield params with Amount "100" and the OTP
     * field "1234".
     */
    @Override
    public final void onResult(String data) {
        AppUtils.prepareRequest(this);
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        try {
            // If "data" is not valid JSON, the outer catch skips the rest of this block, so the
            // empty RequestParams created above is sent without the code.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            params = integrator.generateDefaultRequest(this,getIntent().getStringExtra("RequestService"),SessionStore.getString(this,"SessionID"));
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                try {
                    // toString turns numbers, booleans and nested objects into text, so every
                    // value reaches params as a string; a key whose get fails is skipped.
                    params.put(key, jsonObject.get(key).toString());
                } catch (JSONException e) {
                }
            }
            params.put(PaymentFieldKeys.OTP,data);

        } catch (JSONException e) {
        }
        // With no network only an alert is shown, and loadingTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            loadingTask = new LoadingTask();
            loadingTask.context = OTPActivity.this;
            loadingTask.listener = OTPActivity.this;
            // The request goes out as the JSON string form of params, and the reply is routed back
            // through the listener set just above.
            loadingTask.execute(RequestParams.toJsonString(params));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }

    }

    /**
     * A "TIMEDOUT" result (in any case) shows a timeout alert. Otherwise result code "98" leads to
     * the session-expired dialog, status "00" opens SuccessActivity, "01" and "03" show msg in
     * error and success dialogs, and any other status falls back through msg, the result message
     * and the timeout text.
     */
    @Override
    public final void handleResponse(final String result) {
        loadingTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));

        } else {

                DropdownResultParser resultParser = new DropdownResultParser(result);
                String resultCode = resultParser.getResultStatusMessage();
                String statusCode = resultParser.getStatusCode();
                String msg = resultParser.getMessage();

                try {
                    if (resultCode.equals("98")) {
                        // An empty result message falls back to the SESSION_EXPIRED string
                        // resource.
                        if (resultParser.getResultMessage().equals(""))
                            AppUtils.showSessionExpired(OTPActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                        else
                        AppUtils.showSessionExpired(OTPActivity.this, resultParser.getResultMessage());

                    } else {
                        if (statusCode.equals("00")) {
                            // On "00" msg must parse as JSON; a parse failure drops to the catch
                            // below, which clears the pin and shows the result or error message
                            // instead.
                            JSONObject obj = new JSONObject(msg);
                            Intent intent = new Intent(OTPActivity.this, SuccessActivity.class);
                            intent.putExtra("header", getIntent().getStringExtra("header"));
                            // Each field missing from obj is passed as "", so SuccessActivity
                            // always receives the key.
                            if (obj.has("TranType")) {
                                intent.putExtra("TranType", obj.getString("TranType"));
                            } else {
                                intent.putExtra("TranType", "");
                            }
                              if (obj.has("Message")) {
                                intent.putExtra("Message", obj.getString("Message"));
                            } else {
                                intent.putExtra("Message", "");
                            }
                            if (obj.has("FromAccount")) {
                                intent.putExtra("FromAccount", obj.getString("FromAccount"));
                            } else {
                                intent.putExtra("FromAccount", "");
                            }
                            if (obj.has("ToAcount")) {
                                intent.putExtra("ToAcount", obj.getString("ToAcount"));
                            } else {
                                intent.putExtra("ToAcount", "");
                            }
                            if (obj.has("Amount")) {
                                intent.putExtra("Amount", obj.getString("Amount"));
                            } else {
                                intent.putExtra("Amount", "");
                            }

                            // Unlike the other fields, Currency is put only when the reply has a
                            // Currency key. An empty Currency falls back to ChargeCurrency and
                            // then to "", so {"Currency":"","ChargeCurrency":"USD"} passes "USD".
                            if (obj.has("Currency")) {
                                if (!obj.optString("Currency").isEmpty()) {
                                    intent.putExtra("Currency", obj.getString("Currency"));
                                } else if (obj.has("ChargeCurrency")) {
                                    intent.putExtra("Currency", obj.getString("ChargeCurrency"));
                                } else {
                                    intent.putExtra("Currency", "");
                                }
                            }
                            if (obj.has("RefId")) {
                                intent.putExtra("RefId", obj.getString("RefId"));
                            } else {
                                intent.putExtra("RefId", "");
                            }

                            // finish is not called, so this activity stays on the back stack
                            // beneath SuccessActivity.
                            startActivity(intent);

                        } else if (statusCode.equals("01")) {

                            // Every non-success path clears the pin, so the next attempt starts
                            // from an empty entry.
                            otpFragment.clearPin();
                            AppUtils.showErrorDialog(this, msg);

                        } else if (statusCode.equals("03")) {
                            // "03" also clears the pin but shows msg in a success dialog rather
                            // than an error dialog.
                            otpFragment.clearPin();
                            AppUtils.showSuccessDialog(OTPActivity.this, msg);

                        } else {
                            otpFragment.clearPin();
                            // Fallback order: msg, then the result message (shown as a plain alert
                            // when it contains "Authentication"), then the SERVER_TIMEOUT string.
                            if (!msg.isEmpty())
                              AppUtils.showErrorDialog(OTPActivity.this, msg);
                            else if (!resultParser.getResultMessage().isEmpty()) {
                                if (resultParser.getResultMessage().contains("Authentication"))
                                    AppUtils.showAlert(OTPActivity.this, resultParser.getResultMessage());
                                else
                                    AppUtils.showErrorDialog(OTPActivity.this, resultParser.getResultMessage());
                            }
                            else
                               AppUtils.showErrorDialog(OTPActivity.this, getString(R.string.SERVER_TIMEOUT));
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the branches above, such as invalid JSON in a "00"
                    // message, lands here.
                    otpFragment.clearPin();
                    // The error message is used only when the result message is null; an empty
                    // result message is still shown as is.
                    if (resultParser.getResultMessage() != null) {
                        AppUtils.showErrorDialog(OTPActivity.this, resultParser.getResultMessage());
                    } else {
                        AppUtils.showErrorDialog(OTPActivity.this, resultParser.getErrorMessage());
                    }
                }
        }
    }

    /**
     * Reached through the otpListener set in onCreate. The code replaces whatever is in the pin
     * view, and the receiver is then unregistered, so only the first captured code is applied.
     */
    @Override
    public final void onOtpReceived(String msg) {
        otpFragment.clearPin();
        otpFragment.pinView.setText(msg);
        if (smsReceiver != null) {
            try {
                // The exception is swallowed because onDestroy unregisters the same receiver
                // again, and unregistering a receiver that is no longer registered throws
                // IllegalArgumentException.
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After onOtpReceived has run, the receiver is already unregistered, so this call throws
        // and the catch ignores it.
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {

            }
        }
    }

}
