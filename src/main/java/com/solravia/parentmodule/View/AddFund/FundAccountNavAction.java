/*
 * No-argument action that holds only a navigation controller. Kind selects which handler gets it:
 * two handlers belong to fund account and one to the success screen.
 */
package com.solravia.parentmodule.View.AddFund;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class FundAccountNavAction implements NoArgSupplier {
    public final NavHostController navController;
    public final int kind;

    public FundAccountNavAction(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 calls navigate and 1 calls onNextClick. Every other value reaches the success
        // screen's navigate, so an unexpected kind goes there without error.
        switch (this.kind) {
            case 0:
                result = FundAccountKt$FundAccount$7$1.navigate(this.navController);
                break;
            case 1:
                result = FundAccountKt$FundAccount$7$2.onNextClick(this.navController);
                break;
            default:
                result = SuccessScreenKt$SuccessScreen$4.navigate(this.navController);
                break;
        }
        return result;
    }
}
