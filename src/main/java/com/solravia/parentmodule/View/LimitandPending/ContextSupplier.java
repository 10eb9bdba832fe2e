/*
 * Wraps a Context so a no-argument callback can trigger one of three navigation handlers. The
 * selector set in the constructor decides which one, and the Context is the only data passed on.
 */
package com.solravia.parentmodule.View.LimitandPending;

import android.content.Context;

import unnamed.NoArgSupplier;

public final class ContextSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Context context;

    public ContextSupplier(Context c, int p) {
		this.classId = p;
		this.context = c;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TopUpSuccessKt$TopUpSuccess$2.navigateToHome(this.context);
            case 1:
                return TopUpSuccessKt$TopUpSuccess$3.navigateToPendingApproval(this.context);
            // Selector 1 and any value other than 0 or 1 both lead to a pending-approval
            // navigation, but through two separate handler classes.
            default:
                return TopUpSuccessKt$TopUpSuccess$4.navigateToPendingApproval(this.context);
        }
    }
}
