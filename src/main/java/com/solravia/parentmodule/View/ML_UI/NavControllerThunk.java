/*
 * Wraps twelve no-argument navigation callbacks of the limits, confirm, success and transaction
 * limits screens behind one supplier type, each needing only the stored navigation controller.
 * Callers build one instance per callback with its index, and invoke forwards the controller to
 * it.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

/** No-argument navigation callbacks of the limits screens. */
public final class NavControllerThunk implements NoArgSupplier {
    public final int index;
    public final NavHostController navController;

    public NavControllerThunk(NavHostController navController, int index) { this.index = index; this.navController = navController; }

    @Override
    public final Object invoke() {
        // Indexes 0 to 10 map one to one; 11 and any other value, negatives included, run the last
        // callback, so a new callback needs a case before default while existing indexes stay
        // fixed, since callers pass these numbers.
        switch (index) {
            case 0: return AlConfirmLimitsKt$AlConfirmLimits$5.popBackStackAction(navController);
            case 1: return AlConfirmLimitsKt$AlConfirmLimits$6$1$1$1$1.navigateToManageLimits(navController);
            case 2: return AlNewLimitsKt$AlNewLimits$2.popBackIfPresent(navController);
            case 3: return AlNewLimitsKt$AlNewLimits$3.navigateToConfirmLimits(navController);
            case 4: return AlSucessfullScreenKt$AlSuccessFullScreen$3.navigateToDashboard(navController);
            case 5: return AlSucessfullScreenKt$AlSuccessFullScreen$4.navigateToManageLimits(navController);
            case 6: return SmConfirmLimitsKt$SmConfirmLimits$3.navigateBack(navController);
            case 7: return SmNewLimitsKt$SmNewLimits$3.resetLimitsAndPop(navController);
            case 8: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1.onCancelClick(navController);
            case 9: return SmSucessfullScreenKt$SmSuccessFullScreen$3.navigateToDashboard(navController);
            case 10: return SmTransactionLimitsKt$SmTransactionLimits$2.popBackStackIfAny(navController);
            default: return SmTransactionLimitsKt$SmTransactionLimits$3$2$1$1$1.navigateToNewLimits(navController);
        }
    }
}
