/*
 * Wraps three no-argument callbacks that each receive the stored navigation controller and
 * activity; the index picks which one invoke runs, so one class covers all three screens.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.navigation.NavHostController;

import com.solravia.parentmodule.View.MainActivity;

import unnamed.NoArgSupplier;

/** No-argument navigation callbacks that also need the activity. */
public final class NavActivityThunk implements NoArgSupplier {
    public final int index;
    public final NavHostController navController;
    public final MainActivity activity;

    public NavActivityThunk(NavHostController navController, MainActivity activity, int index) { this.index = index; this.navController = navController; this.activity = activity; }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 select one callback each; 2 and any other value run the success screen's
        // callback.
        switch (index) {
            case 0: return AlNewLimitsKt$AlNewLimits$3.navigateToManageLimits(navController, activity);
            case 1: return SmConfirmLimitsKt$SmConfirmLimits$4$1$1$1$1.navigateToManageLimits(navController, activity);
            default: return SmSucessfullScreenKt$SmSuccessFullScreen$4$1$1$1$1.navigateToManageLimits(navController, activity);
        }
    }
}
