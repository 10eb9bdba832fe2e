/*
 * Moves the walkthrough pager forward one page, or on its last page navigates to the terms screen.
 */
package com.solravia.parentmodule.View.WalkThrough

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavHostController

/**
 * Handles Next button click: scroll or navigate to Terms screen
 */
suspend fun onWalkthroughNext(
    pagerState: PagerState,
    totalPages: Int,
    navController: NavHostController
) {
    if (pagerState.currentPage < totalPages - 1) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    } else {
        navController.navigate("termsConditions") {
            // Pops the walkthrough destination as well, so Back from terms cannot reopen it.
            popUpTo("walkthrough") { inclusive = true }
            launchSingleTop = true
        }
    }
}
