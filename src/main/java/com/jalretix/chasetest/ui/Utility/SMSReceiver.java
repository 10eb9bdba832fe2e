package com.jalretix.chasetest.ui.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.OtpCallback;

/**
 * Reads the OTP of the bank's SMS through Play services' SMS Retriever and hands it to the screen
 * that waits for it (the screens set it under one of the three names).
 */
public class SMSReceiver extends BroadcastReceiver {
    public OtpCallback listener, otpCallback, otpListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        OtpCallback callback = listener != null ? listener : otpCallback != null ? otpCallback : otpListener;
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && callback != null) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
            Matcher code = Pattern.compile("\\d{4,8}").matcher(message);
            callback.onOtpReceived(code.find() ? code.group() : message);
        }
    }
}
