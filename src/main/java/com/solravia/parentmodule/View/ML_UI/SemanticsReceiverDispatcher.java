/*
 * Wraps three semantics writers; invoke casts its argument before choosing, so any argument that
 * is not a SemanticsPropertyReceiver throws ClassCastException whatever the index.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

/** Semantics writers; the argument is always cast to {@link SemanticsPropertyReceiver} first. */
public final class SemanticsReceiverDispatcher implements Function1 {
    public final int index;

    public SemanticsReceiverDispatcher(int index) { this.index = index; }

    @Override
    public final Object invoke(Object p1) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
        // Indexes 0 and 1 pick one writer each; 2 and any other value reach the success screen
        // writer.
        switch (index) {
            case 0: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$2.setPerTransactionSliderSemantics(receiver);
            case 1: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$2.setPerTransactionLimitSemantics(receiver);
            default: return SmSucessfullScreenKt$SmSuccessFullScreen$4$1$1$1$1.setContentDescriptionLabel(receiver);
        }
    }
}
