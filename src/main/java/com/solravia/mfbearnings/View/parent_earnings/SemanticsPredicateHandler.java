/*
 * Holds only an index and forwards its single argument to one of five static helpers, returning
 * the helper's result. The argument's expected type depends on the index: case 0 needs a Boolean,
 * every other case a SemanticsPropertyReceiver.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

// Shared lambda class; caseIndex picks which callback runs.
public final class SemanticsPredicateHandler implements Function1 {
    public final int caseIndex;

    public SemanticsPredicateHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
                // A SemanticsPropertyReceiver reaching this case, or a Boolean reaching the
                // others, throws ClassCastException.
                return EarningsDashboardKt$EarningsDashboardCompose$1.onSwitchChanged((Boolean) value);
            case 1:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.approveButtonSemanticsSecond((SemanticsPropertyReceiver) value);
            case 2:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.declineButtonSemantics((SemanticsPropertyReceiver) value);
            case 3:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.approveButtonSemantics((SemanticsPropertyReceiver) value);
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.declineButtonSemanticsSecond((SemanticsPropertyReceiver) value);
        }
    }
}
