/*
 * Animates the pager back one page unless it is already on page 0.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.pager.PagerState

suspend fun scrollBackIfNotFirst(pagerState: PagerState) {
    if (pagerState.currentPage != 0) {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
