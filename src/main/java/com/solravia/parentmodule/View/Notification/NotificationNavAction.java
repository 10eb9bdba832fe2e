/*
 * Captures a view model, one MutableState and a second object so that invoke() can later run
 * either a notification refresh or a dismiss-and-navigate step. Each constructor sets id itself,
 * so the type held in extra matches the branch that invoke() casts it for. The constructor
 * overload chosen decides the behaviour.
 */
package com.solravia.parentmodule.View.Notification;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import unnamed.hb0;

public final class NotificationNavAction implements hb0 {
    // Selects which lambda body invoke() runs
    public final int id;
    public final ParentDashboardVM viewModel;
    public final MutableState state;
    // Second MutableState for id 0, NavHostController for id 1
    public final Object extra;

    /**
     * Used for refreshing the notification list; it sets id 0, so invoke() casts extra back to
     * MutableState.
     */
    public NotificationNavAction(ParentDashboardVM parentDashboardVM, MutableState mutableState, MutableState mutableState2) {
        this.id = 0;
        this.viewModel = parentDashboardVM;
        this.state = mutableState;
        this.extra = mutableState2;
    }

    /**
     * Sets id 1, which invoke() reaches through its default branch; the MutableState comes last
     * here, while in the other constructor it comes second.
     */
    public NotificationNavAction(ParentDashboardVM parentDashboardVM, NavHostController navHostController, MutableState mutableState) {
        this.id = 1;
        this.viewModel = parentDashboardVM;
        this.extra = navHostController;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AllNotificationKt$AllNotification$2.refreshNotifications(this.viewModel, this.state, (MutableState) this.extra);
            default:
                return SingleNotificationKt$SingleNotification$2.dismissSuccessAndNavigate(this.viewModel, (NavHostController) this.extra, this.state);
        }
    }
}
