/*
 * Draws one slide-indicator dot, reading pagerState.currentPage during composition so the dot is
 * redrawn when the page changes.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.solravia.parentmodule.R

class IndicatorIconContent(
    private val index: Int,
    private val pagerState: PagerState
) {
    @Composable
    fun Content() {
        // Dynamically determine the icon based on the current page
        if (index - 1 == pagerState.currentPage) {
            Image(
                painter = painterResource(id = R.drawable.p_dash_slideon),
                contentDescription = null
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.p_dash_slideoff),
                contentDescription = null
            )
        }
    }
}
