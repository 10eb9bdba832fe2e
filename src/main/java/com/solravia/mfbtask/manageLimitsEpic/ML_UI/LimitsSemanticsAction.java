/*
 * Bundles two semantics callbacks in one class: invoke casts its argument to a
 * SemanticsPropertyReceiver and passes it to the description setter that the constructor's index
 * picks, returning that setter's result.
 */
package com.solravia.mfbtask.manageLimitsEpic.ML_UI;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class LimitsSemanticsAction implements Function1 {
    public final int index;

    public LimitsSemanticsAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so a non-receiver argument throws ClassCastException
        // whatever the index.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (this.index) {
            case 0:
                return ManageLimitsKt$ManageLimits$3$1$1$1$1.setSendMoneyDescription(semanticsPropertyReceiver);
            // Every index other than 0 sets the approval limits description.
            default:
                return ManageLimitsKt$ManageLimits$3$1$1$1$1.setApprovalLimitsDescription(semanticsPropertyReceiver);
        }
    }
}
