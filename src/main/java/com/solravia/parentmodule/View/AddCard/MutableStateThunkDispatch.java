/*
 * Wraps a state action as a no-argument callback: each instance holds one state and a fixed
 * selector, and invoke calls the matching static handler with that state and returns its result.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

// Runs one of several lambda bodies on the captured state, chosen by selector.
public final class MutableStateThunkDispatch implements NoArgSupplier {
    public final MutableState state;
    public final int selector;

    /**
     * Neither argument is checked here, so a null state is passed on to the handler as is.
     */
    public MutableStateThunkDispatch(int selector, MutableState state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AddCardFinalKt$AddCardFinal$6.dismissSuccess(state);
            case 1:
                return CustomizeCardKt$CustomizeCard$2.showBottomSheet(state);
            case 2:
                return CustomizeCardKt$CustomizeCard$2.hideCropDialog(state);
            case 3:
                return CustomizeCardKt$CustomizeCard$2$4.hideBottomSheet(state);
            case 4:
                return NewCardKt$NewCard$4.applyStateAction(state);
            // Cases 0 to 4 are explicit, and selector 5 or any other unmatched value reaches this
            // branch.
            default:
                return NewCardKt$NewCard$4.applyStateActionAlt(state);
        }
    }
}
