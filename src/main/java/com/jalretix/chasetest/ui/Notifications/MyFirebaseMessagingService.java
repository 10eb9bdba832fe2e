/*
 * Turns incoming push messages into system notifications that open a screen chosen from the stored
 * login state, and saves refreshed push tokens to shared preferences. onMessageReceived prefers
 * the notification payload's body and title, otherwise uses the data payload's "body" value for
 * both, and hands them to showNotification. showNotification reads the "myPrefs" preferences that
 * onNewToken writes to, picks a target activity, tags it with a success or failure status from
 * keywords in the body, and posts the notification. The static request code and notification id
 * each rise by one per notification, so within a process each gets its own pending intent and
 * entry.
 */
package com.jalretix.chasetest.ui.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import unnamed.AppUtils;
import unnamed.NotificationHelper;
import unnamed.SessionStore;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Static and shared by all service instances; starts at 9001 and is incremented after every
     * post so successive notifications stack instead of overwriting each other.
     */
    public static int notificationId = 9001;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * Starts at 0 as a static int and is incremented after each PendingIntent is created, so no
     * two notifications in a process share a request code.
     */
    public static int pendingIntentRequestCode;

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        String notificationBody = null;
        String notificationTitle = null;
        // The notification payload, built by RemoteMessage from the message bundle
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            notificationBody = notification.getBody();
            notificationTitle = notification.getTitle();
        }
        // A missing or empty notification body falls back to the data payload, where the same
        // "body" string also serves as the title; it may be null, which showNotification turns
        // into empty strings.
        if (notificationBody != null && !notificationBody.isEmpty()) {
            showNotification(notificationBody, notificationTitle);
        } else {
            // The data payload: String values without the transport keys ("google." and "gcm."
            // prefixes, "from", "message_type", "collapse_key").
            String dataBody = message.getData().get("body");
            showNotification(dataBody, dataBody);
        }
    }

    @Override
    public final void onNewToken(String newToken) {
        // The token goes into the same "myPrefs" file that showNotification reads the session
        // from; commit writes it synchronously on the calling thread.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("FCMToken", newToken);
        edit.commit();
    }

    public final void showNotification(String body, String title) {
        Intent intent;
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);

        // A missing session key yields "0", which the check below treats the same as an empty
        // session.
        String session = prefs.getString(AppUtils.sessionKey, "0");
        String noNullString = StringUtils.noNullString(session);

        if (!StringUtils.isNullOrEmpty(body)) {
            StringUtils
                    .getTokenNE(body, "||", 1);
        } else {
            // A null or empty body becomes empty strings, so the contains checks below never see
            // null and the notification shows blank text.
            body = "";
            title = "";
        }

        // A non-empty session other than "0" opens the dashboard; otherwise an empty "CMOBILE"
        // value in SessionStore opens customer activation, and anything else opens the second-time
        // login screen.
        if (!TextUtils.isEmpty(noNullString) && !noNullString.equalsIgnoreCase("0")) {
            intent = new Intent(this, DashboardActivity.class);
        } else if (SessionStore.getValue(this, "CMOBILE").isEmpty()) {
            intent = new Intent(this, CustomerActivcationNew.class);
        } else {
            intent = new Intent(this, SecondTimeLoginNew.class);
        }


        // Case-sensitive substring match: "Payment failed" contains "fail" and gives status
        // "failure", while "PAYMENT FAILED" in capitals gives "success".
        if (body.contains("fail") ||
                body.contains("suspicious") ||
                body.contains("cannot be processed") ||
                body.contains("failure")) {
            intent.putExtra("Status", "failure");
        } else {
            intent.putExtra("Status", "success");
        }
        intent.putExtra("adressone", body);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP reuses an
        // existing instance of the target and drops the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String channelId = "my_channel_01";
        // CANCEL_CURRENT with a fresh request code keeps each notification's own extras, ONE_SHOT
        // lets the intent fire once, and IMMUTABLE is required when targeting Android 12 and
        // later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, pendingIntentRequestCode,
                intent, PendingIntent.FLAG_ONE_SHOT |
                        PendingIntent.FLAG_CANCEL_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE);
        pendingIntentRequestCode++;
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.card_pipe)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE |
                        Notification.DEFAULT_LIGHTS |
                        Notification.DEFAULT_SOUND)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        Notification notification = notificationBuilder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notificationBuilder.setContentIntent(pendingIntent);
        // From Android 8.0 a notification must be posted to a channel, so the builder's channel id
        // is switched to "my_channel_02" and the NotificationHelper channel is registered before
        // notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationHelper.createDefaultChannel();

            NotificationHelper.isBadgeShown(notificationChannel);
            NotificationHelper.showBadge(notificationChannel);
            channelId = "my_channel_02";
            notificationBuilder.setChannelId(channelId);
            notificationBuilder.setSmallIcon(R.drawable.card_pipe);
            notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                    R.drawable.card_pipe));
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posts under the current id and then advances it, so each call adds a new entry rather
        // than updating the previous one.
        notificationManager.notify(notificationId, notificationBuilder.build());
        notificationId++;

    }
}
