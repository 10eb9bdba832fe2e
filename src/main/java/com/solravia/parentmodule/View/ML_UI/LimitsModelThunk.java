/*
 * Wraps seven no-argument callbacks of the limits and success screens that each need only the view
 * model; a screen builds one instance per callback with its index, and invoke hands the stored
 * view model to that callback.
 */
package com.solravia.parentmodule.View.ML_UI;

import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;

import unnamed.NoArgSupplier;

/** No-argument callbacks of the limits screens that only need the view model; {@code index} picks the callback. */
public final class LimitsModelThunk implements NoArgSupplier {
    public final int index;
    public final MlLimitsViewModel viewModel;

    public LimitsModelThunk(MlLimitsViewModel viewModel, int index) { this.index = index; this.viewModel = viewModel; }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 select one callback each; 6 and any other value run the last one, so an
        // out-of-range index never throws here.
        switch (index) {
            case 0: return AlConfirmLimitsKt$AlConfirmLimits$2$2.markDialogShownClick(viewModel);
            case 1: return AlNewLimitsKt$AlNewLimits$1$2.markDialogShown(viewModel);
            case 2: return AlSucessfullScreenKt$AlSuccessFullScreen$1$2.dismissAlertDialog(viewModel);
            case 3: return SmConfirmLimitsKt$SmConfirmLimits$2$2.handleDialogShown(viewModel);
            case 4: return SmNewLimitsKt$SmNewLimits$2$2.notifyDialogShown(viewModel);
            case 5: return SmSucessfullScreenKt$SmSuccessFullScreen$2$2.markDialogShown(viewModel);
            default: return SmTransactionLimitsKt$SmTransactionLimits$1$2.notifyDialogShown(viewModel);
        }
    }
}
