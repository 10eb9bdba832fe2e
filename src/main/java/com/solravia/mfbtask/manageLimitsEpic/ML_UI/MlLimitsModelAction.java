/*
 * Bundles two dialog-shown callbacks over one MlLimitsViewModel: the constructor stores the model
 * and an index, and invoke passes the model to the method that the index picks.
 */
package com.solravia.mfbtask.manageLimitsEpic.ML_UI;

import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;

import unnamed.NoArgSupplier;

public final class MlLimitsModelAction implements NoArgSupplier {
    public final int index;
    /**
     * Handed unchanged to whichever method the index picks.
     */
    public final MlLimitsViewModel model;

    public MlLimitsModelAction(MlLimitsViewModel model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AlTransacationLimitsKt$AlTransactionLimits$2$2.onDialogShown(this.model);
            // Every index except 0 goes to invokeDialogShownAction.
            default:
                return ManageLimitsKt$ManageLimits$1$2.invokeDialogShownAction(this.model);
        }
    }
}
