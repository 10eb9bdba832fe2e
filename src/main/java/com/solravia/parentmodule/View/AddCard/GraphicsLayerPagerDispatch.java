/*
 * Lets a graphics-layer block be configured per page: invoke casts its argument to
 * GraphicsLayerScope and passes it, with the captured pager state and page index, to one of two
 * static page transform functions.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import unnamed.OneArgFunction;

// Applies one of two page transforms to the graphics layer, chosen by selector.
public final class GraphicsLayerPagerDispatch implements OneArgFunction {
    public final int page;
    public final PagerState pagerState;
    public final int selector;

    /**
     * Arguments arrive as pager state, page, selector, unlike the field order, and swapping page
     * and selector still compiles because both are int.
     */
    public GraphicsLayerPagerDispatch(PagerState pagerState, int page, int selector) {
        this.selector = selector;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        GraphicsLayerScope scope = (GraphicsLayerScope) value;
        switch (selector) {
            case 0:
                return NewCardKt$NewCard$4$1$2$1$2.pageTransform(pagerState, page, scope);
            default:
                return NewCardKt$NewCard$4$1$3$1$2.applyPageTransform(pagerState, page, scope);
        }
    }
}
