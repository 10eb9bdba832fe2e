/*
 * Shows the "on" dot when this indicator's one-based index equals the pager's current page plus
 * one, and the "off" dot otherwise, so index 1 is lit on page 0. It re-reads pagerState on every
 * composition.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.solravia.parentmodule.R

class NewCardSlideIndicator(
    private val index: Int,
    private val pagerState: androidx.compose.foundation.pager.PagerState
) {
    @Composable
    operator fun invoke() {
        if (index - 1 == pagerState.currentPage) {
            Image(
                painter = painterResource(id = R.drawable.p_dash_slideon),
                contentDescription = null
            )
        } else {
            Image(painterResource(id = R.drawable.p_dash_slideoff), contentDescription = null)
        }
    }
}
