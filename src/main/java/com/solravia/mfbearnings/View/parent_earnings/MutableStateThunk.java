/*
 * Captures one Compose MutableState and, when invoked without arguments, passes it to one of five
 * static helpers chosen by caseIndex, returning that helper's result. Indices 0 to 2 go to helpers
 * on TaskDetailsKt$RenderComponentsTaskdetails$12 and the rest to
 * TaskDetailsKt$RenderComponentsTaskdetails$13.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class MutableStateThunk implements NoArgSupplier {
    public final int caseIndex;
    public final MutableState state;

    public MutableStateThunk(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.openPreview(state);
            case 1:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.openBottomSheet(state);
            case 2:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.openBottomSheetFromSheet(state);
            case 3:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.closeSheet(state);
            // Index 4 and any value not matched above, negatives included, run closeDialog.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.closeDialog(state);
        }
    }
}
