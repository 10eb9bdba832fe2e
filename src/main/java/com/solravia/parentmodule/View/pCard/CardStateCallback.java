/*
 * Wraps one state holder and a selector; invoke converts its single argument to the type the
 * chosen handler needs and passes it with the state, returning the handler's result.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class CardStateCallback implements Function1 {
    public final MutableState state;
    public final int kind;

    public CardStateCallback(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 1 and 4 unbox a Boolean, so a null argument throws NullPointerException. Kinds 2,
        // 3, 5 and the default cast to String, which lets null through. Kind 0 expects a
        // SemanticsPropertyReceiver.
        switch (kind) {
            case 0:
                return ChildCardsKt$ChildCards$12$1$1$2.setMoreDescription(state, (SemanticsPropertyReceiver)obj);
            case 1: {
                boolean value = ((Boolean)obj).booleanValue();
                return ChildCardsKt$ChildCards$12$2$1$1$2.onCheckedChange(state, value);
            }
            case 2: {
                String s = (String)obj;
                return ManageCardKt$ManageCardOptionItem$5.updateReason(state, s);
            }
            case 3: {
                String s = (String)obj;
                return ManageCardKt$ManageCardOptionItem$5.updateSelectedReason(state, s);
            }
            case 4: {
                boolean value = ((Boolean)obj).booleanValue();
                return ManageLimitKt$ManageLimit$5.setFlagState(state, value);
            }
            case 5: {
                String s = (String)obj;
                return ResetCardPinKt$ResetCardPin$4.updateDate(state, s);
            }
            // Reached by kind 6 and by any unlisted kind.
            default: {
                String s = (String)obj;
                return ResetCardPinKt$ResetCardPin$4.updateCvv(state, s);
            }
        }
    }
}
