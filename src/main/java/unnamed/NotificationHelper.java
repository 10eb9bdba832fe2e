/*
 * Static helpers that each forward their arguments to one platform constructor or method. They
 * cover a builder's channel id, badge settings on a notification channel, channel creation,
 * receiver registration for four OTP screens, and font variation axes.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.fonts.FontVariationAxis;

import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginOTPActivity;
import com.jalretix.chasetest.ui.Utility.OTPTestActivity;

/**
 * 统一 API 级别检查，集中处理兼容逻辑
 */
public abstract class NotificationHelper {

    /**
     * Has an empty body and does nothing when called.
     */
    public static void noOp() {

    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void showBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /**
     * The boolean from canShowBadge is discarded, so this call tells the caller nothing.
     */
    public static void isBadgeShown(NotificationChannel channel) {
        channel.canShowBadge();
    }

    /**
     * 创建默认提醒通道
     * @return NotificationChannel
     */
    public static NotificationChannel createDefaultChannel() {
        // The default channel uses a fixed id and name with high importance.
        String defaultNotificationChannelId = "my_channel_02";
        String defaultNotificationChannelName = "ExampleBank";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        return new NotificationChannel(defaultNotificationChannelId, defaultNotificationChannelName,importance);
    }

    /**
     * Channels made here get default importance, which is lower than the importance used by
     * createDefaultChannel.
     */
    public static NotificationChannel createChannel(String channelId,String channelName) {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static void registerOtpReceiver(OTPActivity ctx, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; the three methods
        // below do the same for the other OTP screens.
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerPostLoginOtpReceiver(PostLoginOTPActivity ctx, BroadcastReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerPreLoginOtpReceiver(PreLoginOTPActivity ctx, BroadcastReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerOtpTestReceiver(OTPTestActivity ctx, BroadcastReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static FontVariationAxis createWeightAxis(float weight) {
        // "wght" is the standard OpenType weight axis tag, on which 400 is regular and 700 is
        // bold.
        return new FontVariationAxis("wght", weight);
    }

    public static FontVariationAxis createVariationAxis(String tag, float value) {
        // The tag must be a valid four-character axis tag, or the FontVariationAxis constructor
        // rejects it.
        return new FontVariationAxis(tag, value);
    }
}
