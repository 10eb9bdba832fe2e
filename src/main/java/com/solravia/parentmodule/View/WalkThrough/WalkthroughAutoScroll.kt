package com.solravia.parentmodule.View.WalkThrough

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

/**
 * Scrolls to the next page after 5 seconds, unless already on the last page
 */
suspend fun autoScrollPager(
    pagerState: PagerState,
    totalPages: Int
) {
    // On the last page this returns at once, with no delay and no scroll.
    if (pagerState.currentPage >= totalPages - 1) {
        return
    }
    delay(5000)
    // currentPage is read after the delay, so a swipe made during the wait is counted.
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
