/*
 * Wraps static functions that take no input as no-argument callbacks, and since each instance
 * carries only the selector, instances with equal selectors call the same function.
 */
package com.solravia.parentmodule.View.AddCard;

import unnamed.NoArgSupplier;

// Runs one of several argument-less lambda bodies, chosen by selector.
public final class ZeroArgThunkDispatch implements NoArgSupplier {
    public final int selector;

    /**
     * Any int is accepted, with no range check made at construction.
     */
    public ZeroArgThunkDispatch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AddCardFinalKt$AddCardFinal$6.noOp();
            case 1:
                return ComposableSingletons$PrePaidCardListKt$1.doNothing();
            case 2:
                return CustomizeCardKt$CustomizeCard$1.noOp();
            case 3:
                return CustomizeCardKt$CustomizeCard$2.noOpCallback();
            case 4:
                return CustomizeCardKt$CustomizeCard$2.onCropDismissed();
            case 5:
                return ExistingCradKt$ExistingCard$4$1$1$2.noOp();
            case 6:
                return NewCardKt$NewCard$4$1$2$1$2.noOp();
            // There are eight branches: 0 to 6 are explicit, and 7 or any unmatched value such as
            // -1 comes here.
            default:
                return NewCardKt$NewCard$4$1$3$1$2.noOpAction();
        }
    }
}
