/*
 * Wraps one of three fund-account dialog callbacks as a no-argument action. The constructor fixes
 * kind, and each invoke uses it to choose which handler receives the stored navigation controller
 * and error state.
 */
package com.solravia.parentmodule.View.AddFund;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class FundAccountClickAction implements NoArgSupplier {
    public final MutableState apiErrorState;
    public final NavHostController navController;
    public final int kind;

    /**
     * The first int is kind. The two references are stored as given and are passed to the handler
     * on every invoke.
     */
    public FundAccountClickAction(int i, MutableState mutableState, NavHostController navHostController) {
        this.kind = i;
        this.navController = navHostController;
        this.apiErrorState = mutableState;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 calls onConfirmClick and 1 calls onCancelClick. Any other value, such as 2 or -1,
        // falls to onErrorDismiss. The handler's return value is passed back unchanged.
        switch (this.kind) {
            case 0:
                result = FundAccountKt$FundAccount$7$3.onConfirmClick(this.navController, this.apiErrorState);
                break;
            case 1:
                result = FundAccountKt$FundAccount$7$3.onCancelClick(this.navController, this.apiErrorState);
                break;
            default:
                result = FundAccountKt$FundAccount$7$3.onErrorDismiss(this.navController, this.apiErrorState);
                break;
        }
        return result;
    }
}
