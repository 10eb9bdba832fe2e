/*
 * Adapts a one-argument callback for the rewards amount field. Depending on kind, it hands the
 * same four state holders either to a focus handler or to a text-change handler. The argument is
 * cast to FocusState or String, so the kind chosen at construction must match what the caller
 * passes.
 */
package com.solravia.parentmodule.View.AddFund;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import unnamed.SingleArgFunction;

public final class FundAccountFieldAction implements SingleArgFunction {
    public final MutableState apiErrorState;
    public final MutableState currencySymbolState;
    public final MutableState isRewardsFocusedState;
    public final MutableState rewardsAmountState;
    public final int kind;

    /**
     * Kind comes last here. The four states map in order to the error, focus flag, amount and
     * currency symbol fields.
     */
    public FundAccountFieldAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.apiErrorState = mutableState;
        this.isRewardsFocusedState = mutableState2;
        this.rewardsAmountState = mutableState3;
        this.currencySymbolState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Only kind 0 is treated as a focus change. Every other value is treated as a text change,
        // and a non-String argument then throws ClassCastException.
        switch (this.kind) {
            case 0:
                result = FundAccountKt$FundAccount$7$3.onRewardsFocusChanged(this.apiErrorState, this.isRewardsFocusedState, this.rewardsAmountState, this.currencySymbolState, (FocusState) obj);
                break;
            default:
                result = FundAccountKt$FundAccount$7$3.onRewardsAmountChanged(this.apiErrorState, this.isRewardsFocusedState, this.rewardsAmountState, this.currencySymbolState, (String) obj);
                break;
        }
        return result;
    }
}
