/*
 * Wraps two submit callbacks of the confirm limits screens; invoke passes the stored view model
 * and the three captured states, always in the same order, to the callback the index selects.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;

import unnamed.NoArgSupplier;

/** No-argument submit callbacks that need the view model and three states. */
public final class LimitsStateCallback implements NoArgSupplier {
    public final int index;
    public final MlLimitsViewModel viewModel;
    public final MutableState titleState;
    public final MutableState amountState;
    public final MutableState errorState;

    /**
     * Stores the values as given; the index is not checked here.
     */
    public LimitsStateCallback(MlLimitsViewModel viewModel, MutableState titleState, MutableState amountState, MutableState errorState, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.titleState = titleState;
        this.amountState = amountState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs the approval submit; any other value, negatives included, runs the other
        // submit.
        switch (index) {
            case 0: return AlConfirmLimitsKt$AlConfirmLimits$6$1$1$1$1.submitApprovalLimits(viewModel, titleState, amountState, errorState);
            default: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1.submitLimits(viewModel, titleState, amountState, errorState);
        }
    }
}
