/*
 * Holds an activity and an index, and on invoke runs one of four static screen callbacks with that
 * activity, returning whatever the callback returns. The activity is cast to the concrete screen
 * type that each case needs, so a mismatched pairing fails with ClassCastException when invoked,
 * not when built.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import android.app.Activity;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class ActivityCallbackThunk implements NoArgSupplier {
    public final int caseIndex;
    public final Activity activity;

    public ActivityCallbackThunk(Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Indices above 2 or below 0 all reach the PendingForApproval callback.
        switch (caseIndex) {
            case 0:
                return EarningsDashboard$onCreate$1$1$1.finishActivity((EarningsDashboard) activity);
            case 1:
                return EarningsDashboardKt$EarningsDashboardCompose$2.finishWithAddChild(activity);
            case 2:
                return EarningsandTaskList$onCreate$1$1$1.onBackClicked((EarningsandTaskList) activity);
            default:
                return PendingForApproval$onCreate$1$1.finishActivity((PendingForApproval) activity);
        }
    }
}
