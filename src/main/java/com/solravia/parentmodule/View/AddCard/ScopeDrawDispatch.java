/*
 * Serves two kinds of scoped lambdas with one type: invoke casts its argument and the captured
 * object according to selector, then hands both, with the captured state, to a drawing function or
 * a list-building function.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.navigation.NavHostController;

import unnamed.OneArgFunction;

// Passes a draw or list scope to one of two lambda bodies, chosen by selector.
public final class ScopeDrawDispatch implements OneArgFunction {
    /**
     * Held as Object because its type depends on selector: a MutableState for 0 and a
     * NavHostController otherwise, with a mismatch throwing ClassCastException in invoke.
     */
    public final Object captured;
    public final int selector;
    public final MutableState state;

    public ScopeDrawDispatch(int selector, MutableState state, Object captured) {
        this.selector = selector;
        this.state = state;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                DrawScope scope = (DrawScope) value;
                return ImageWithCropKt$CropImageBox$2.drawCropBox(state, (MutableState) captured, scope);
            }
            default: {
                LazyListScope scope = (LazyListScope) value;
                return PrePaidCardListKt$PrePaidCardList$4.buildCardList(state, (NavHostController) captured, scope);
            }
        }
    }
}
