/*
 * Keeps a Context and on invoke hands it to one of two static helpers, returning the helper's
 * result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import android.content.Context;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class ContextThunk implements NoArgSupplier {
    public final int caseIndex;
    public final Context context;

    public ContextThunk(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return RequestStatusScreenKt$RenderDeviceRegistration$2.launchParentApp(context);
            // Only index 0 reaches launchParentApp; any other value, such as 1 or -1, runs
            // openPendingApprovals.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.openPendingApprovals(context);
        }
    }
}
