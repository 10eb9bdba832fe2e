/*
 * Forwards an incoming String and a captured Compose MutableState to one of three static helpers
 * picked by caseIndex, returning the helper's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import androidx.compose.runtime.MutableState;

import unnamed.Function1;

// Shared lambda class; caseIndex picks which callback runs.
public final class MutableStateStringHandler implements Function1 {
    public final int caseIndex;
    public final MutableState state;

    /**
     * Mind the argument order: index first, then the state, unlike sibling classes such as
     * ActivityCallbackThunk that take the captured object first.
     */
    public MutableStateStringHandler(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
                return EarningsandTaskListKt$RenderComponentsList$3.onStatusFilterChanged(state, (String) value);
            case 1:
                return PendingForApprovalKt$PendingApproval$4.updateFilterState(state, (String) value);
            // Index 2 and every out-of-range value reach updateInputText.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.updateInputText(state, (String) value);
        }
    }
}
