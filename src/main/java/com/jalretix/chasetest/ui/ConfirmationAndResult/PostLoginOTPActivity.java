/*
 * Collects a one-time code after login, submits it with the payload from the launching intent, and
 * turns the reply into a dialog or the international transfer form. onCreate hosts an OtpFragment2
 * and registers an SMSReceiver for SMS Retriever broadcasts, and captured codes arrive in
 * onOtpReceived. onResult and onAction each start a LoadingTask whose reply returns through
 * handleResponse, so a single handler serves two different requests. onAction also switches
 * serviceName, which changes how every later "00" reply is handled, and beneficiaryId, read from
 * an add-beneficiary reply, is carried into the transfer form.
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
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.SMSReceiver;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OtpFragment2;
import unnamed.PostLoginClickListener;
import unnamed.StringCallback;
import unnamed.OtpCallback;
import unnamed.ActivityCallback;
import unnamed.ResponseListener;
import unnamed.NotificationHelper;
import unnamed.PaymentFieldKeys;
import unnamed.ComposeUtils;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.ServiceNames;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * One-time-code screen for actions taken after login. The success dialog is chosen from the screen
 * title. Once onAction (the resend) has run, a "00" reply opens the international transfer form instead.
 */
public class PostLoginOTPActivity extends BaseActivity implements ResponseListener, StringCallback, OtpCallback, ActivityCallback {
    /**
     * Replaced by each onResult or onAction that finds a network, so handleResponse always
     * dismisses the progress dialog of the most recent request.
     */
    public LoadingTask loadingTask;
    public TextView titleView;
    public ImageView homeView;
    /**
     * Registered in onCreate and unregistered in onOtpReceived or onDestroy; the reference is
     * never cleared.
     */
    public SMSReceiver smsReceiver;
    /**
     * Created in onCreate; handleResponse clears its pin on every error path, and onOtpReceived
     * fills its pinView.
     */
    public OtpFragment2 otpFragment;
    /**
     * Stays "" until onAction sets it. While it is "", a "00" reply never takes the international
     * transfer branch.
     */
    public String serviceName = "";
    /**
     * Filled from "benId" in an add-beneficiary reply that holds JSON, and passed to the transfer
     * form as "benId"; optString leaves it "" when the key is missing.
     */
    public String beneficiaryId = "";
    /**
     * Read from the "flagVal" extra and may be null; only the value "AddAccount" changes how
     * onResult sends the code.
     */
    public String flagValue;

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

        // PostLoginClickListener gets a mode number: 1 for the back icon and 0 for the home icon.
        findViewById(R.id.imv_back).setOnClickListener(new PostLoginClickListener(this, 1));
        // The title set here also selects the success dialog in handleResponse, so it must match
        // one of the compared string resources exactly, ignoring case.
        titleView.setText(getIntent().getStringExtra("header"));
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        homeView.setOnClickListener(new PostLoginClickListener(this, 0));
        homeView.setColorFilter(ContextCompat.getColor(this, R.color.white));
        flagValue = getIntent().getStringExtra("flagVal");

        otpFragment = new OtpFragment2();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, otpFragment);
        // commit only schedules the transaction, so otpFragment is attached after onCreate
        // returns.
        fragmentTransaction.commit();
        smsReceiver = new SMSReceiver();
        // Both listeners are empty, so whether the retriever started is ignored and the receiver
        // is registered either way.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
        // Set before registration so an SMS_RETRIEVED_ACTION broadcast always has a target.
        smsReceiver.otpListener = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 (Tiramisu) on, registration is handed to
        // NotificationHelper.registerPostLoginOtpReceiver; earlier versions register directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            NotificationHelper.registerPostLoginOtpReceiver(this,smsReceiver,intentFilter);
        else
           registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Builds the default request for the "RequestService" extra and the stored SessionID, copies
     * each key of the "data" extra's JSON as a string, and then adds the code. For example, data
     * {"AccountNo":12} with code "5678" and flagVal "AddAccount" yields AccountNo "12" and Otp
     * "5678".
     */
    @Override
    public final void onResult(String data) {
        AppUtils.prepareRequest(this);
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        try {
            // Invalid JSON in "data" skips the rest of this block, and the empty RequestParams
            // created above is sent without the code.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            params = integrator.generateDefaultRequest(this,getIntent().getStringExtra("RequestService"),SessionStore.getString(this,"SessionID"));
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                try {
                    // Values become text through toString, and a key whose get fails is skipped.
                    params.put(key, jsonObject.get(key).toString());
                } catch (JSONException e) {
                }
            }
            // adding an account sends the code under its own key
            if(flagValue != null){
                // The null check keeps equals off a missing extra; null and any value other than
                // "AddAccount" both send the code under PaymentFieldKeys.OTP.
                if(flagValue.equals("AddAccount")){
                    params.put("Otp", data);
                }else{
                    params.put(PaymentFieldKeys.OTP, data);
                }
            }else{
                params.put(PaymentFieldKeys.OTP, data);
            }

        } catch (JSONException e) {
        }
        // With no network only an alert is shown, and loadingTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            loadingTask = new LoadingTask();
            loadingTask.context = PostLoginOTPActivity.this;
            loadingTask.listener = PostLoginOTPActivity.this;
            loadingTask.execute(RequestParams.toJsonString(params));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void handleResponse(final String result) {
        // Handles replies to both onResult and onAction. Relies on loadingTask having been set by
        // the request that produced this reply.
        loadingTask.progressDialog.dismiss();
        // A "TIMEDOUT" result, in any case, shows the timeout alert and skips all parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(result);
            String resultCode = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String msg = resultParser.getMessage();

                try {
                    // Result code "98" leads to the session-expired dialog, using the
                    // SESSION_EXPIRED resource when the result message is empty.
                    if (resultCode.equals("98")) {
                        if (resultParser.getResultMessage().equals(""))
                            AppUtils.showSessionExpired(PostLoginOTPActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                            else
                        AppUtils.showSessionExpired(PostLoginOTPActivity.this, resultParser.getResultMessage());
                    } else {

                        // Status "00" is split first on serviceName and only then, in the else
                        // branch, on the title.
                        if (statusCode.equals("00")) {
                            // True for every "00" reply after onAction (the resend) has run, including the
                            // reply to the resend itself.
                            if (serviceName.equalsIgnoreCase(ServiceNames.internationalTransfer[0])) {
                                // All four lists must be present as JSON arrays: optJSONArray
                                // gives null for a missing key, toString on that null throws
                                // below, and the catch then shows an error dialog instead of
                                // opening the form.
                                JSONObject obj = new JSONObject(msg);
                                JSONArray purposeCodeList = obj.optJSONArray("PurposeCodeList");
                                JSONArray aedcodeList = obj.optJSONArray("AEDPurposeCodeList");
                                JSONArray beneficiaryList = obj.optJSONArray("BeneficiaryList");
                                JSONArray chargeTypeList = obj.optJSONArray("ChargeTypeList");
                                Intent intent = new Intent(PostLoginOTPActivity.this, FTInternationalTTBankFormActivity.class);
                                intent.putExtra("benId", beneficiaryId );
                                // The beneficiary list is put twice, under "Beneficiarylist" and
                                // under "BeneficiaryList".
                                intent.putExtra("Beneficiarylist", beneficiaryList.toString());
                                intent.putExtra("PurposeCodeList", purposeCodeList.toString());
                                intent.putExtra("AEDPurposeCodeList", aedcodeList.toString());
                                intent.putExtra("BeneficiaryList", beneficiaryList.toString());
                                intent.putExtra("ChargeTypeList", chargeTypeList.toString());
                                startActivity(intent);
                            } else {
                                // A msg containing "{" is parsed as JSON, and any other msg is
                                // shown as plain text.
                                if (msg.contains("{")) {

                                        // If the "{" text is not valid JSON, the catch below
                                        // clears the pin and shows the result or error message.
                                        JSONObject object = new JSONObject(msg);

                                        if (object.has("Message")) {
                                        // The dialog is chosen by comparing the visible title,
                                        // ignoring case, with string resources: the platinum saver
                                        // title, the international beneficiary title, three card
                                        // titles, or else the generic success dialog.
                                        if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.open_platinum_saver)))
                                            AppUtils.showAccountOpenedDialog(object.getString("Message"),this);
                                        else if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_ben_international_bank))) {
                                            // This branch reads the lowercase "message" key and
                                            // "benId"; optString gives "" for either when it is
                                            // missing.
                                            beneficiaryId = object.optString("benId");
                                            AppUtils.showBeneficiaryAddedDialog(object.optString("message"), this,this);
                                        } else if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCardLimits))
                                                || titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.csBlockUnblockCard))
                                                || titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.deactivate_card)))
                                            AppUtils.showCardUpdatedDialog(object.optString("Message"),this);
                                          else {
                                            AppUtils.showSuccessDialog(PostLoginOTPActivity.this, object.getString("Message"));
                                        }
                                    } else {
                                            // Without a "Message" key, the saver and generic
                                            // dialogs get the whole msg text, while the
                                            // beneficiary and card dialogs still read keys from
                                            // object.
                                            if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.open_platinum_saver)))
                                                AppUtils.showAccountOpenedDialog(msg,this);
                                            else if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_ben_international_bank))) {
                                                beneficiaryId = object.optString("benId");
                                                AppUtils.showBeneficiaryAddedDialog(object.optString("message"), this,this);
                                            } else if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCardLimits))
                                                    || titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.csBlockUnblockCard))
                                                    || titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.deactivate_card)))
                                                AppUtils.showCardUpdatedDialog(object.optString("Message"),this);
                                            else {
                                                AppUtils.showSuccessDialog(PostLoginOTPActivity.this, msg);
                                        }
                                    }
                                } else {
                                    // Plain-text msg goes unchanged to whichever dialog the title
                                    // selects, and beneficiaryId is left as it was.
                                    if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.open_platinum_saver)))
                                        AppUtils.showAccountOpenedDialog(msg,this);
                                    else if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_ben_international_bank))) {
                                        AppUtils.showBeneficiaryAddedDialog(msg, this,this);
                                    } else if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCardLimits))
                                            || titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.csBlockUnblockCard))
                                            || titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.deactivate_card)))
                                        AppUtils.showCardUpdatedDialog(msg,this);
                                    else {
                                        AppUtils.showSuccessDialog(PostLoginOTPActivity.this, msg);
                                    }
                                }
                            }
                        } else if (statusCode.equals("01")) {
                            // "01" clears the pin and shows msg as an error.
                            otpFragment.clearPin();
                            AppUtils.showErrorDialog(this, msg);
                        } else {
                            otpFragment.clearPin();
                            // Fallback order: msg, then the result message (shown as a plain alert
                            // when it contains "Authentication"), then the SERVER_TIMEOUT string.
                            if (!msg.isEmpty())
                                AppUtils.showErrorDialog(this, msg);
                            else if (!resultParser.getResultMessage().isEmpty()) {
                                if (resultParser.getResultMessage().contains("Authentication"))
                                    AppUtils.showAlert(PostLoginOTPActivity.this, resultParser.getResultMessage());
                                else
                                    AppUtils.showErrorDialog(this, resultParser.getResultMessage());
                            } else
                                AppUtils.showErrorDialog(this, getString(R.string.SERVER_TIMEOUT));
                        }
                    }
                } catch (Exception e) {
                    // Reached by any exception above, including the missing-list and bad-JSON
                    // cases; the error message is used only when the result message is null.
                    otpFragment.clearPin();
                    if (resultParser.getResultMessage() != null)
                        AppUtils.showErrorDialog(PostLoginOTPActivity.this, resultParser.getResultMessage());
                    else
                        AppUtils.showErrorDialog(PostLoginOTPActivity.this, resultParser.getErrorMessage());
                }

        }
    }

    @Override
    public final void onOtpReceived(String msg) {
        // The captured code replaces the pin view's contents, and the receiver is then
        // unregistered, so later SMS broadcasts are not applied.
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
        // If onOtpReceived already unregistered the receiver, this call throws and the catch
        // ignores it.
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sends only the default payload for the first internationalTransfer service name and the
     * stored session, with no code and no "data" fields, through an integrator from
     * ComposeUtils.createIntegrator.
     */
    @Override
    public final void onAction() {
        GenericIntegrator genericIntegrator = ComposeUtils.createIntegrator();
        // Assigned before the request is sent and never reset, so the reply to this request and
        // every later "00" reply open FTInternationalTTBankFormActivity.
        serviceName = ServiceNames.internationalTransfer[0];
        RequestParams requestParams = genericIntegrator.generateDefaultRequest(this, serviceName, SessionStore.getString(this, "SessionID"));
        // With no network, serviceName has already been switched even though nothing is sent.
        if (AppUtils.isNetworkAvailable(this)) {
            loadingTask = new LoadingTask();
            loadingTask.context = this;
            loadingTask.listener = this;
            loadingTask.execute(RequestParams.toJsonString(requestParams));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
