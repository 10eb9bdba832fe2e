/*
 * Screen that collects the activation one-time code for the mobile number passed in the launching
 * Intent. onCreate hosts an OtpFragment3 in the container and starts the SMS Retriever with an
 * SMSReceiver whose listener is this activity, so a retrieved code arrives at onOtpReceived and is
 * written into the fragment's pinView. onResult sends a code with the mobile number through
 * AsyncRequest. onResponse then opens CustomerActivationMPINActivity on status code "00", or
 * clears the code and shows a message. The receiver is unregistered on the first retrieved code
 * and again in onDestroy, and errors from the repeat unregister are ignored.
 */
package com.jalretix.chasetest.ui.PreLogin.CustomerActivation;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SMSReceiver;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import unnamed.ActivityClickListener;
import unnamed.ApiConstants;
import unnamed.AppUtils;
import unnamed.AsyncRequest;
import unnamed.OtpCallback;
import unnamed.OtpFragment3;
import unnamed.ReceiverCompat;
import unnamed.RequestEncoder;
import unnamed.ResponseListener;
import unnamed.StringCallback;

@SuppressWarnings("ALL")
public class CustomerActivationOTPActivity extends AppCompatActivity implements ResponseListener, StringCallback, OtpCallback {
    public TextView txv_title;
    public AsyncRequest loginTask;
    public OtpFragment3 otpFragment;
    public SMSReceiver smsReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_activation_otp);
        try {
            txv_title = findViewById(R.id.txv_title);
            findViewById(R.id.imv_back).setOnClickListener(new ActivityClickListener(this,1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set the title and other UI elements
        txv_title.setText(R.string.getting_started);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        txv_title.setTypeface(typeface);

        // The fragment is kept in a field so that onResponse and onOtpReceived can clear or fill
        // its PIN.
        otpFragment = new OtpFragment3();

        // Replace the FrameLayout with the Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, otpFragment);
        // commit only schedules the transaction, so the fragment's views may not exist yet when
        // onCreate returns.
        transaction.commit();

        // Start SMS Retriever
        smsReceiver = new SMSReceiver();
        // startSmsRetriever returns a Task; both listeners below are empty, so the user is not
        // told whether it started or failed.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
                public void onSuccess(Void unused) {
                // API successfully started
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Fail to start API
            }
        });

        // Register the receiver for SMS intents
        smsReceiver.listener = this;
        // The filter holds only the SMS Retriever's retrieved action, and the receiver's listener
        // is set just above so callbacks reach this activity as soon as it is registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // On API level 33 and above registration goes through ReceiverCompat; older levels use the
        // plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this,smsReceiver,intentFilter);
        } else {
            registerReceiver(smsReceiver, intentFilter);
        }
    }
    @Override
    public final void onResponse(String string) {
        // Assumes onResult has created loginTask; its progress dialog is closed before the reply
        // is examined.
        loginTask.progressDialog.dismiss();
        if (string.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showToast(CustomerActivationOTPActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser tempDwtParser = new DropdownResultParser(string);
            String status = tempDwtParser.getResultStatusMessage();
            String statusCode = tempDwtParser.getStatusCode();
            String message = tempDwtParser.getMessage();
            try {
                // The result status "98" is checked before the status code, and an empty result
                // message then falls back to the session-expired string.
                if (status.equals("98")) {
                    if (tempDwtParser.getResultMessage().equals(""))
                        AppUtils.showAlert(CustomerActivationOTPActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showAlert(CustomerActivationOTPActivity.this, tempDwtParser.getResultMessage());
                } else {

                    // On "00" the mobile number is forwarded unchanged, and finish removes this
                    // screen so back does not return to it.
                    if (statusCode.equals("00")) {
                        Intent intent = new Intent(this, CustomerActivationMPINActivity.class);
                        intent.putExtra("mobileNumber", getIntent().getStringExtra("mobileNumber"));
                        startActivity(intent);
                        finish();
                    } else if (statusCode.equals("01")) {
                        // The "01" branch and the fallback branch act the same way: they clear the
                        // entered code and toast the parsed message.
                        otpFragment.clearPin();
                        AppUtils.showToast(this, message);
                    } else {
                        otpFragment.clearPin();
                        AppUtils.showToast(this, message);
                    }
                }
            } catch (Exception e) {
                // Any exception in the branches, such as a null status from the parser, clears the
                // code and toasts the result message, or the error message when that is null.
                otpFragment.clearPin();
                if (tempDwtParser.getResultMessage() != null) {
                    AppUtils.showToast(CustomerActivationOTPActivity.this, tempDwtParser.getResultMessage());
                } else
                    AppUtils.showToast(CustomerActivationOTPActivity.this, tempDwtParser.getErrorMessage());


            }
        }
    }

    @Override
    public final void onResult(String otp) {
        AppUtils.showProgress(this);
        new RequestEncoder();
        // The request starts from GenericIntegrator's default map for the OTP validation service
        // name, then gains the mobile number from the launching Intent and the entered code under
        // ApiConstants keys.
        AbstractMap dataMap=new GenericIntegrator().generateDefaultRequest(this,getString(R.string.OTP_VALIDATION_LOGIN),"0");
        dataMap.put(ApiConstants.MOBILE_NUMBER, getIntent().getStringExtra("mobileNumber"));
        dataMap.put(ApiConstants.OTP_KEY, otp);
        // With a connection, each submission creates a new AsyncRequest with this activity as host
        // and activity and runs it with the encoded map; without one, only a toast is shown.
        if (AppUtils.isConnected(this)) {
            loginTask = new AsyncRequest();
            loginTask.host = this;
            loginTask.activity = this;
            loginTask.execute(RequestEncoder.encode(dataMap));
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.isInternetConnection));
        }
    }
    @Override
    public final void onOtpReceived(String otp) {
        // The retrieved code replaces whatever is in the fragment's pinView.
        otpFragment.clearPin();
        // Fill the OTP into the PIN field
        otpFragment.pinView.setText(otp);
        // Unregister the receiver to stop listening for SMS
        if (smsReceiver  != null) {
            // Unregistering here stops further SMS callbacks after the first code;
            // unregisterReceiver throws for a receiver that is no longer registered, and that
            // exception is swallowed.
            try{
                unregisterReceiver(smsReceiver);
            }catch(Exception e){

            }

        }
    }

    @Override
    public final void onDestroy() {
        // Once onCreate has run, smsReceiver is non-null, so this unregister runs on every
        // destroy; if onOtpReceived already unregistered it, the exception is ignored.
        super.onDestroy();
        if (smsReceiver  != null) {
            try{
                unregisterReceiver(smsReceiver);
            }catch(Exception e){

            }
        }
    }
}
