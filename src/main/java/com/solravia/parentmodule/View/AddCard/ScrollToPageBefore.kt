package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.pager.PagerState

/**
 * The target is always index - 1, whatever the current page is.
 */
suspend fun scrollToPageBefore(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index - 1)
}
