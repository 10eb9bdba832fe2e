/*
 * Animates the pager one page back from a coroutine, staying put on page 0 so the target never
 * goes negative.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    if (pagerState.currentPage != 0) {
        pagerState.animateScrollToPage(
            pagerState.currentPage - 1
        )
    }
}
