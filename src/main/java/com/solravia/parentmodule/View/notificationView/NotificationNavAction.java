/*
 * Holds a navigation controller and an integer selector, and on invoke hands the controller to one
 * of three navigateBack methods chosen by that selector, returning whatever that method returns.
 */
package com.solravia.parentmodule.View.notificationView;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class NotificationNavAction implements NoArgSupplier {
    public final NavController navController;
    public final int kind;

    public NotificationNavAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 cast the controller to NavHostController and throw ClassCastException for
        // a plain NavController; any other kind, such as 2 or -1, passes it uncast.
        switch (kind) {
            case 0:
                return NotificationDetailsKt$notificationDetail$2.navigateBack((NavHostController)navController);
            case 1:
                return PendingNotificationKt$pendingNotifiView$1.navigateBack((NavHostController)navController);
            default:
                return NotificationKt$notification$2.navigateBack(navController);
        }
    }
}
