/*
 * Bundles four navigation callbacks over one NavHostController: invoke passes the stored
 * controller to the back, new limits, SM or AL transaction limits method that the constructor's
 * index picks, and returns that method's result.
 */
package com.solravia.mfbtask.manageLimitsEpic.ML_UI;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class NavigationAction implements NoArgSupplier {
    public final int index;
    public final NavHostController navController;

    public NavigationAction(NavHostController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AlTransacationLimitsKt$AlTransactionLimits$3.popBackStack(this.navController);
            case 1:
                return AlTransacationLimitsKt$AlTransactionLimits$4$1$1$1$1.navigateToNewLimits(this.navController);
            case 2:
                return ManageLimitsKt$ManageLimits$3$1$1$1$1.navigateToSmTransLimits(this.navController);
            // Index 3 and every value not matched above, negatives included, go to
            // navigateToAlTransLimits, so a new destination needs its own case before this
            // default.
            default:
                return ManageLimitsKt$ManageLimits$3$1$1$1$1.navigateToAlTransLimits(this.navController);
        }
    }
}
