/*
 * Animates the pager to its final index, totalPages - 1; with 5 pages that is index 4.
 */
package com.solravia.parentmodule.View.WalkThrough

import androidx.compose.foundation.pager.PagerState

/**
 * Scroll directly to last page
 */
suspend fun scrollToLastPage(
    pagerState: PagerState,
    totalPages: Int
) {
    pagerState.animateScrollToPage(totalPages - 1)
}
