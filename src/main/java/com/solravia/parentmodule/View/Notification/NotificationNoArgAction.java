/*
 * Stateless action whose invoke() forwards to one of three notification-screen helpers picked by
 * id and returns whatever that helper returns.
 */
package com.solravia.parentmodule.View.Notification;

import unnamed.hb0;

public final class NotificationNoArgAction implements hb0 {
    // Selects which lambda body invoke() runs
    public final int id;

    public NotificationNoArgAction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AllNotificationKt$AllNotification$2.doNothing();
            case 1:
                return SingleNotificationKt$SingleNotification$2.emptyAction();
            // Only ids 0 and 1 are mapped explicitly; every other value, including 2 and negative
            // numbers, lands on ignoreAction().
            default:
                return SingleNotificationKt$SingleNotification$2.ignoreAction();
        }
    }
}
