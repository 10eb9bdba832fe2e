/*
 * Animates the pager one page forward from a coroutine, staying put on page 3 so it never moves
 * beyond it.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    if (pagerState.currentPage != 3) {
        pagerState.animateScrollToPage(
            pagerState.currentPage + 1
        )
    }
}
