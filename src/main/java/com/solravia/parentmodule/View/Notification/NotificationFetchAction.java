/*
 * Bundles a view model, an extra payload and two MutableState holders so that a notification
 * delete confirmation can run later through invoke(). invoke() passes all four to one of two
 * screen helpers, chosen by id. The extra payload is cast only at call time, so its type has to
 * match the id given to the constructor.
 */
package com.solravia.parentmodule.View.Notification;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import java.io.Serializable;

import unnamed.hb0;
import unnamed.s31;

public final class NotificationFetchAction implements hb0 {
    /**
     * For id 0 this must be an s31, and for every other id a String; a mismatched type is not
     * caught at construction and fails with ClassCastException only when invoke() runs.
     */
    public final Serializable extra;
    // Selects which lambda body invoke() runs
    public final int id;
    public final MutableState selectedState;
    public final MutableState state;
    public final ParentDashboardVM viewModel;

    public NotificationFetchAction(ParentDashboardVM parentDashboardVM, Serializable serializable, MutableState mutableState, MutableState mutableState2, int i) {
        this.id = i;
        this.viewModel = parentDashboardVM;
        this.extra = serializable;
        this.state = mutableState;
        this.selectedState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Id 0 goes to the delete-all confirmation; any other id, such as 1 or 7, falls
                // through to the single-notification delete below.
                return AllNotificationKt$AllNotification$2.confirmDeleteAll(this.viewModel, (s31) this.extra, this.state, this.selectedState);
            default:
                return SingleNotificationKt$SingleNotification$2.confirmDelete(this.viewModel, (String) this.extra, this.state, this.selectedState);
        }
    }
}
