/*
 * Fills a one-time-code field from SMS. onCreate starts the SMS Retriever, makes itself the
 * listener of a new SMSReceiver and registers it for SMS_RETRIEVED_ACTION; the receiver then calls
 * onOtpReceived, which writes the code and unregisters the receiver. onDestroy unregisters again,
 * and both paths swallow the exception thrown when the receiver is already gone.
 */
package com.jalretix.chasetest.ui.Utility;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

import unnamed.AppSignatureHelper;
import unnamed.NotificationHelper;
import unnamed.OtpCallback;
import unnamed.TransportPriorityFactory;

public class OTPTestActivity extends AppCompatActivity implements OtpCallback {

    public EditText otpInput;

    public SMSReceiver smsReceiver;

    @Override
    public final void onOtpReceived(String otp) {
        // After the first delivered code the receiver is removed, so a later matching SMS does not
        // overwrite the field.
        otpInput.getText().clear();
        otpInput.setText(otp);
        if (smsReceiver != null)
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception ex) {

            }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otptest);
        otpInput = findViewById(R.id.otp);
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);

        // Computes the app's hash codes from its signatures
        ArrayList<String> appCodes = new ArrayList<>();
        // Each package signature yields one code via AppSignatureHelper.computeHash and a null
        // result is skipped; a missing package only logs the error and leaves the list empty.
        try {
            String packageName = appSignatureHelper.getPackageName();
            Signature[] signatures = appSignatureHelper.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                String hash = AppSignatureHelper.computeHash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("r6", "Unable to find package to obtain hash.", e);
        }


        smsReceiver = new SMSReceiver();

        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // Starts SmsRetriever; the matching SMS message will be sent via a Broadcast Intent with
        // action SmsRetriever#SMS_RETRIEVED_ACTION.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new TransportPriorityFactory(4));
        task.addOnFailureListener(new TransportPriorityFactory(5));

        // The listener is set before registration so that a broadcast arriving right after
        // registration already has a callback to deliver to.
        smsReceiver.listener = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API level 33 on, registration is delegated to NotificationHelper; lower levels use
        // the two-argument registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationHelper.registerOtpTestReceiver(this,smsReceiver,intentFilter);
        } else {
            registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check and catch keep destruction from failing when the receiver was never
        // created or onOtpReceived already unregistered it.
        if (smsReceiver != null)
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception ex) {

            }
    }
}
