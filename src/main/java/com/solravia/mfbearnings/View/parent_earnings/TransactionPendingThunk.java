/*
 * Captures a TransactionViewModel, two strings and a Compose MutableState, and on invoke passes
 * all four, in that order, to one of two static pending-approval loaders, returning the loader's
 * result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import androidx.compose.runtime.MutableState;

import com.solravia.mfbearnings.ViewModel.TransactionViewModel;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class TransactionPendingThunk implements NoArgSupplier {
    public final int caseIndex;
    public final TransactionViewModel model;
    public final String text;
    public final String subText;
    public final MutableState state;

    /**
     * The strings are stored as given; null is not checked here and reaches the loader unchanged.
     */
    public TransactionPendingThunk(TransactionViewModel model, String text, String subText, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.text = text;
        this.subText = subText;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return PendingForApprovalKt$PendingApproval$4.loadMorePendingTasks(model, text, subText, state);
            // Any index other than 0 runs loadInitialPendingTasks.
            default:
                return PendingForApprovalKt$PendingApproval$4.loadInitialPendingTasks(model, text, subText, state);
        }
    }
}
