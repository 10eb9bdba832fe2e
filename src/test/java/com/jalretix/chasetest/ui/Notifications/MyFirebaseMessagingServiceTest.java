/*
 * Sends data pushes to the messaging service and an SMS broadcast to the OTP screen, then reads
 * what the app did with them. push calls onMessageReceived directly, reads back the notification
 * just posted and returns the intent its tap would start. The push test builds up saved session
 * state in steps, so its order matters.
 */
package com.jalretix.chasetest.ui.Notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.RemoteMessage;
import com.jalretix.chasetest.ui.BankTest;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivationOTPActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SessionStorage;
import unnamed.SessionStore;

/** A push opens the screen the phone is at (activation, login or the dashboard); an OTP SMS fills the OTP field. */
public class MyFirebaseMessagingServiceTest extends BankTest {

    /** Delivers a data push and returns the intent its notification opens. */
    private Intent push(String body) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Only a body data field is sent; the notification text must equal it.
        service.onMessageReceived(new RemoteMessage.Builder("bank@fcm.googleapis.com").addData("body", body).build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read under the id one below the service's counter, which this helper
        // takes as the one just posted.
        Notification shown = shadowOf(manager).getNotification(MyFirebaseMessagingService.notificationId - 1);
        assertEquals(body, shown.extras.getString(Notification.EXTRA_TEXT));
        // The shadow gives back the intent stored in the notification's PendingIntent.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void pushOpensTheScreenThePhoneIsAt() {
        // With no saved mobile and no session the push opens activation; saving CMOBILE switches
        // it to login, and a session id then switches it to the dashboard.
        assertEquals(CustomerActivcationNew.class.getName(), push("Welcome").getComponent().getClassName());
        SessionStorage.saveValue(app, "CMOBILE", "0712345678");
        Intent login = push("Your transfer failed");
        assertEquals(SecondTimeLoginNew.class.getName(), login.getComponent().getClassName());
        // This body gives login a Status extra of failure.
        assertEquals("failure", login.getStringExtra("Status"));
        SessionStore.putString(app, "SessionID", "S123456");
        assertEquals(DashboardActivity.class.getName(), push("Salary received").getComponent().getClassName());
    }

    @Test
    public void otpSmsFillsTheOtpField() {
        Intent start = new Intent(app, CustomerActivationOTPActivity.class).putExtra("mobileNumber", "0733000222");
        CustomerActivationOTPActivity otp = Robolectric.buildActivity(CustomerActivationOTPActivity.class, start).setup().get();
        // The broadcast carries a success status and an SMS holding a six-digit code.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is 482913 FA+9qCX9VSu");
        app.sendBroadcast(sms);
        // Idling the main looper lets the registered receiver run before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("482913", otp.otpFragment.pinView.getText().toString());
    }
}
