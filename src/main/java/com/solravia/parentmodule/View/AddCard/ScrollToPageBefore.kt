package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.pager.PagerState

/**
 * The target is always index - 1, whatever the current page is.
 * index is one-based, as in IndicatorIconContent: index 2 scrolls to page 1.
 */
suspend fun scrollToPageBefore(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index - 1) // Scroll to the page before the given index
}
