/*
 * Holds one captured object and a selector; invoke casts the object and hands it to one of eight
 * single-argument handlers.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.View.MainActivity;

import unnamed.NoArgSupplier;

public final class CardStateThunk implements NoArgSupplier {
    /**
     * Typed Object because kinds 0 to 6 need a MutableState while the default branch needs a
     * MainActivity.
     */
    public final Object state;
    public final int kind;

    public CardStateThunk(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardDetailsKt$CardDetails$4.toggleVisibility((MutableState)state);
            case 1:
                return ManageCardKt$ManageCardOptionItem$5.hideBottomSheet((MutableState)state);
            case 2:
                return ManageCardKt$ManageCardOptionItem$5.clearFlag((MutableState)state);
            case 3:
                return ResetCardPinKt$ResetCardPin$4.hideCvvError((MutableState)state);
            case 4:
                return SetPinKt$SetPin$6.hidePreview((MutableState)state);
            case 5:
                return SetPinKt$SetPin$7.togglePinVisibility((MutableState)state);
            case 6:
                return SetPinKt$SetPin$7.toggleConfirmPinVisibility((MutableState)state);
            default:
                // Any kind above 6 or below 0 lands here, so the stored object must then be a
                // MainActivity or the cast throws ClassCastException.
                return ChildCardsKt$ChildCards$12$1$1$2.openProfilePhoto((MainActivity)state);
        }
    }
}
