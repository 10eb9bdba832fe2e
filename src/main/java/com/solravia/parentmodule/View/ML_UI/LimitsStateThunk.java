/*
 * Wraps two no-argument callbacks that need the view model plus one extra value whose type depends
 * on the index.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;

import unnamed.NoArgSupplier;

/** No-argument callbacks that need the view model plus either a state or a navigation controller. */
public final class LimitsStateThunk implements NoArgSupplier {
    public final int index;
    public final MlLimitsViewModel viewModel;
    /**
     * Holds a MutableState for index 0 and a NavHostController for every other index; the
     * constructor does not check the type, so a wrong pairing only fails with ClassCastException
     * when invoke runs.
     */
    public final Object stateOrNavigator;

    public LimitsStateThunk(MlLimitsViewModel viewModel, Object stateOrNavigator, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.stateOrNavigator = stateOrNavigator;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return AlConfirmLimitsKt$AlConfirmLimits$4.dismissErrorAndClearResponse(viewModel, (MutableState) stateOrNavigator);
            default: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1.onUpdateClick(viewModel, (NavHostController) stateOrNavigator);
        }
    }
}
