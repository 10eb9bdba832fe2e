/*
 * Captures a TransactionViewModel and a Compose MutableState and on invoke passes both to one of
 * two static approve helpers, returning the helper's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import androidx.compose.runtime.MutableState;

import com.solravia.mfbearnings.ViewModel.TransactionViewModel;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class TransactionStateThunk implements NoArgSupplier {
    public final int caseIndex;
    public final TransactionViewModel model;
    public final MutableState state;

    /**
     * The index is the last constructor argument; 0 selects approveRequestFromSheet and any other
     * value selects approveRequest.
     */
    public TransactionStateThunk(TransactionViewModel model, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.approveRequestFromSheet(model, state);
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$12.approveRequest(model, state);
        }
    }
}
