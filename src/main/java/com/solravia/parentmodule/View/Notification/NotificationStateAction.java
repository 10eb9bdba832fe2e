/*
 * Wraps one state object and an id so that invoke() can open, confirm, dismiss or hide
 * notification dialogs, or leave the screen, by passing the object to the matching helper. The
 * object is stored untyped and only cast in invoke(). The caller must therefore pair each id with
 * the right type: a MutableState for ids 0 through 6 and a NavHostController for any other id.
 */
package com.solravia.parentmodule.View.Notification;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import unnamed.hb0;

public final class NotificationStateAction implements hb0 {
    // Selects which lambda body invoke() runs
    public final int id;
    /**
     * Held as Object because the same field carries either a MutableState or a NavHostController,
     * depending on id.
     */
    public final Object state;

    public NotificationStateAction(Object obj, int i) {
        this.id = i;
        this.state = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AllNotificationKt$AllNotification$2.openDeleteDialog((MutableState) this.state);
            case 1:
                return AllNotificationKt$AllNotification$2.showDeleteConfirm((MutableState) this.state);
            case 2:
                return AllNotificationKt$AllNotification$2.dismissDeleteDialog((MutableState) this.state);
            case 3:
                return AllNotificationKt$AllNotification$2.dismissOverlay((MutableState) this.state);
            case 4:
                return SingleNotificationKt$SingleNotification$2.showDeleteDialog((MutableState) this.state);
            case 5:
                return SingleNotificationKt$SingleNotification$2.hideDeleteDialog((MutableState) this.state);
            case 6:
                return SingleNotificationKt$SingleNotification$2.hideSuccessDialog((MutableState) this.state);
            // Any id outside 0 to 6 navigates to the parent dashboard, so passing a MutableState
            // with such an id throws ClassCastException here.
            default:
                return AllNotificationKt$AllNotification$1.navigateToParentDashboard((NavHostController) this.state);
        }
    }
}
