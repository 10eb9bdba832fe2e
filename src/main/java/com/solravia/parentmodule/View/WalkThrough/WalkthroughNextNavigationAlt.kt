/*
 * Does the same step as onWalkthroughNext: scroll one page ahead, or leave the walkthrough for
 * terms from the last page.
 */
package com.solravia.parentmodule.View.WalkThrough

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavHostController

/**
 * Handles "Next" navigation/scroll logic
 */
suspend fun onWalkthroughNextAlt(
    pagerState: PagerState,
    totalPages: Int,
    navController: NavHostController
) {
    if (pagerState.currentPage < totalPages - 1) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    } else {
        navController.navigate("termsConditions") {
            popUpTo("walkthrough") { inclusive = true }
            // launchSingleTop keeps a repeated tap from stacking a second terms screen.
            launchSingleTop = true
        }
    }
}
