/*
 * Stateless single-argument callback: the kind chosen at construction decides which of eighteen
 * handlers receives the argument and how it is cast. Most branches take a
 * SemanticsPropertyReceiver, but one takes a DrawScope and one a String, so the argument type must
 * match the kind.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class SemanticsCallback implements Function1 {
    public final int kind;

    public SemanticsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for the kind throws ClassCastException, while a null argument
        // passes every cast and reaches the handler as null.
        switch (kind) {
            case 0:
                return CardDetailsKt$CardDetails$4$1$1.applyAddCardSemantics((SemanticsPropertyReceiver)obj);
            case 1:
                return ChildCardsKt$ChildCards$12$1$1.setDrawerDescription((SemanticsPropertyReceiver)obj);
            case 2:
                return ChildCardsKt$ChildCards$12$1$1$2.setQrDescription((SemanticsPropertyReceiver)obj);
            case 3:
                // Kinds 0 and 3 both call a method named applyAddCardSemantics, but on different
                // classes.
                return ChildCardsKt$ChildCards$12$2$1$1$3$1$1$4.applyAddCardSemantics((SemanticsPropertyReceiver)obj);
            case 4:
                return ComposableSingletons$ManageLimitConfirmKt$1.applyCancelDescription((SemanticsPropertyReceiver)obj);
            // Kind 5 is the only branch that casts to DrawScope, so an instance with this kind has
            // to receive a DrawScope rather than a semantics receiver.
            case 5:
                return ComposableSingletons$ManageLimitKt$1.drawPrimaryCircle((DrawScope)obj);
            case 6:
                return ComposableSingletons$ResetCardPinKt$1.applyCancelDescription((SemanticsPropertyReceiver)obj);
            case 7:
                return ComposableSingletons$ResetCardPinKt$3.applyCvvDescription((SemanticsPropertyReceiver)obj);
            case 8:
                return ComposableSingletons$SetPinKt$1.applyCancelDescription((SemanticsPropertyReceiver)obj);
            case 9:
                return ManageCardKt$ManageCardOptionItem$5.optionsButtonSemantics((SemanticsPropertyReceiver)obj);
            case 10:
                return ManageCardKt$ManageCardOptionItem$5.blockSwitchSemantics((SemanticsPropertyReceiver)obj);
            // Kind 11 casts to String instead of to a receiver.
            case 11:
                return ManageCardKt$ManageCardOptionItem$5.ignoreString((String)obj);
            case 12:
                return ManageLimitConfirmKt$ManageLimitConfirm$4.applyConfirmSemantics((SemanticsPropertyReceiver)obj);
            case 13:
                return ManageLimitKt$LimitSectionView$2.switchSemantics((SemanticsPropertyReceiver)obj);
            case 14:
                return ManageLimitKt$LimitSectionView$2.sliderSemantics((SemanticsPropertyReceiver)obj);
            case 15:
                return ManageLimitKt$LimitSectionView$2.amountFieldSemantics((SemanticsPropertyReceiver)obj);
            case 16:
                return ManageLimitSuccessKt$ManageLimitSuccess$4.applySemanticsDescription((SemanticsPropertyReceiver)obj);
            // Kind 17 and any value outside 0 to 16 end here.
            default:
                return ManageLimitSuccessKt$ManageLimitSuccess$5.applySemanticsDescription((SemanticsPropertyReceiver)obj);
        }
    }
}
