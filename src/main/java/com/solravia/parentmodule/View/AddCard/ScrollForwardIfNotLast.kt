/*
 * Animates the pager forward one page unless its current page is 3.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.pager.PagerState

suspend fun scrollForwardIfNotLast(pagerState: PagerState) {
    if (pagerState.currentPage != 3) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
