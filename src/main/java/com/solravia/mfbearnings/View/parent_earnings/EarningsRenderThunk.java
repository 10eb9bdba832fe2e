/*
 * Wraps another NoArgSupplier and, when invoked, passes it to one of three static helpers chosen
 * by caseIndex; this class never calls the wrapped action itself, only the helper can.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class EarningsRenderThunk implements NoArgSupplier {
    public final int caseIndex;
    public final NoArgSupplier action;

    public EarningsRenderThunk(NoArgSupplier action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return AuthenticationOTPKt$RenderOTP$1.invokeVerifyAction(action);
            case 1:
                return AuthenticationOTPKt$RenderOTP$1.invokeBackAction(action);
            // Index 2 and any value outside 0 to 1 use the dashboard helper.
            default:
                return EarningsDashboardKt$EarningsDashboardCompose$2.invokeAction(action);
        }
    }
}
