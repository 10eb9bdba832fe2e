/*
 * Carries no state apart from its selector: invoke calls one of six no-argument methods picked by
 * kind and returns its result.
 */
package com.solravia.parentmodule.View.pCard;

import unnamed.NoArgSupplier;

public final class CardNoArgThunk implements NoArgSupplier {
    public final int kind;

    public CardNoArgThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 3 and 4 map to doNothingThird and doNothingSecond respectively, not in name order;
        // kind 5 and any unlisted value reach doNothingFourth.
        switch (this.kind) {
            case 0:
                return ChildCardsKt$ChildCards$12$1$1$2.noOp();
            case 1:
                return ChildCardsKt$ChildCards$12$2$1$1$3.noOp();
            case 2:
                return ResetCardPinKt$ResetCardPin$4.doNothingFirst();
            case 3:
                return ResetCardPinKt$ResetCardPin$4.doNothingThird();
            case 4:
                return ResetCardPinKt$ResetCardPin$4.doNothingSecond();
            default:
                return ResetCardPinKt$ResetCardPin$4.doNothingFourth();
        }
    }
}
