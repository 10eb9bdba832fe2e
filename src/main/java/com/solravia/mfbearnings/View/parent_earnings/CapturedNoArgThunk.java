/*
 * Stores two untyped captured values and, when invoked with no argument, passes them to one of
 * four static screen helpers chosen by caseIndex, returning the helper's result. Nothing checks
 * the values' types when the object is built; each case casts them only at invoke time.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import androidx.compose.runtime.MutableState;

import unnamed.CapturedRef;
import unnamed.NoArgSupplier;
import unnamed.SerializableValueHolder;

// Shared lambda class; caseIndex picks which callback runs and how the captured values are cast.
public final class CapturedNoArgThunk implements NoArgSupplier {
    public final int caseIndex;
    public final Object firstCaptured;
    public final Object secondCaptured;

    /**
     * The index comes first here, then the two values in the argument order the chosen helper
     * receives them.
     */
    public CapturedNoArgThunk(int caseIndex, Object firstCaptured, Object secondCaptured) {
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return EarningsDashboard$onCreate$1$1$1.onAddTaskClicked((CapturedRef) firstCaptured, (EarningsDashboard) secondCaptured);
            case 1:
                return EarningsandTaskList$onCreate$1$1$1.openTaskDetails((EarningsandTaskList) firstCaptured, (SerializableValueHolder) secondCaptured);
            case 2:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.showSheetHideOther((MutableState) firstCaptured, (MutableState) secondCaptured);
            // Any index outside 0 to 2 lands here, so firstCaptured must then be a NoArgSupplier.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.hideAndRun((NoArgSupplier) firstCaptured, (MutableState) secondCaptured);
        }
    }
}
