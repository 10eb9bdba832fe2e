/*
 * Wraps a page-specific pager action as a no-argument callback: the captured action scope, pager
 * state and page index are handed to one of two static page selection functions when invoke runs.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.foundation.pager.PagerState;

import unnamed.NoArgSupplier;
import unnamed.PagerActionScope;

// Runs one of two page lambda bodies for the captured page, chosen by selector.
public final class PagerIndexDispatch implements NoArgSupplier {
    public final int page;
    public final PagerState pagerState;
    public final PagerActionScope source;
    public final int selector;

    /**
     * Page and selector are both int, in that order after the pager state, so swapping them still
     * compiles.
     */
    public PagerIndexDispatch(PagerActionScope source, PagerState pagerState, int page, int selector) {
        this.selector = selector;
        this.source = source;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                int page = this.page;
                return NewCardKt$NewCard$4.selectPage(source, pagerState, page);
            }
            default: {
                int page = this.page;
                return NewCardKt$NewCard$4.selectPageAlt(source, pagerState, page);
            }
        }
    }
}
