/*
 * Stateless semantics callback. The argument passed to invoke is cast to SemanticsPropertyReceiver
 * and given to one of three description setters, chosen by kind.
 */
package com.solravia.parentmodule.View.AddFund;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.SingleArgFunction;

public final class FundAccountSemanticsAction implements SingleArgFunction {
    public final int kind;

    public FundAccountSemanticsAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Kind 0 sets the cancel description, 1 the next-button description, and any other value
        // uses applySemantics. A receiver of another type throws ClassCastException whatever the
        // kind.
        switch (this.kind) {
            case 0:
                result = ComposableSingletons$FundAccountKt$1.setCancelContentDescription((SemanticsPropertyReceiver) obj);
                break;
            case 1:
                result = FundAccountKt$FundAccount$7$2.setNextButtonDescription((SemanticsPropertyReceiver) obj);
                break;
            default:
                result = FundAccountKt$FundAccount$7$3$1$1$1$4.applySemantics((SemanticsPropertyReceiver) obj);
                break;
        }
        return result;
    }
}
