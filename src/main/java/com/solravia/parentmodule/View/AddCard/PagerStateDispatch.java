/*
 * Wraps pager actions that need no page index as no-argument callbacks, passing the captured
 * action scope and pager state to one of four static functions.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.foundation.pager.PagerState;

import unnamed.NoArgSupplier;
import unnamed.PagerActionScope;

// Runs one of several pager lambda bodies, chosen by selector.
public final class PagerStateDispatch implements NoArgSupplier {
    public final PagerState pagerState;
    public final PagerActionScope source;
    public final int selector;

    public PagerStateDispatch(PagerActionScope source, PagerState pagerState, int selector) {
        this.selector = selector;
        this.source = source;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return NewCardKt$NewCard$4.pagerActionFirst(source, pagerState);
            case 1:
                return NewCardKt$NewCard$4.pagerActionSecond(source, pagerState);
            case 2:
                return NewCardKt$NewCard$4.pagerActionThird(source, pagerState);
            // Selectors 0 to 2 pick the first three actions, and 3, or any other value such as 7
            // or -1, picks the fourth.
            default:
                return NewCardKt$NewCard$4.pagerActionFourth(source, pagerState);
        }
    }
}
