/*
 * Draws a walkthrough screen with a background colour chosen from the current pager page, a white
 * logo, a progress indicator, a horizontal pager of pages and a row of navigation buttons. The
 * class is built with a pager state, the page list, a shared image-loaded flag, a coroutine scope
 * and a navigation controller. Its invoke function is the composable entry point and takes the
 * surrounding padding. Each navigation callback launches suspend work in the given scope. Next
 * calls onWalkthroughNextAlt, get-started first writes a status value through
 * SharedPreferenceManager and then calls onWalkthroughNext, and skip calls scrollToLastPage. The
 * progress indicator reads the imageLoaded state, and the same state is handed to every page's
 * content.
 */
package com.solravia.parentmodule.View.WalkThrough

import com.solravia.mdbcommon.theme.LocalCustomColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own, because every value it draws from or acts on is passed in by the
 * caller.
 */
class WalkthroughPagerContent(
    private val pagerState: PagerState,
    private val totalPages: Int,
    private val imageLoaded: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val walkthroughPages: List<WalkthroughPage>
) {

    /**
     * These helpers live in the companion, so they cannot see the instance fields and take
     * everything they need as parameters.
     */
    companion object {
        private fun onGetStartedClick(
            coroutineScope: CoroutineScope,
            pagerState: PagerState,
            totalPages: Int,
            navController: NavHostController
        ) {
            // Mark walkthrough as completed
            SharedPreferenceManager["WALKTHROUGHSTATUS"] = "1"
            // The status value is written synchronously before this coroutine starts, so the write
            // is not skipped if the launched work is cancelled.
            coroutineScope.launch {
                onWalkthroughNext(pagerState, totalPages, navController)
            }
        }

        private fun onSkipClick(
            coroutineScope: CoroutineScope,
            pagerState: PagerState,
            totalPages: Int,
            navController: NavHostController
        ) {
            coroutineScope.launch {
                scrollToLastPage(pagerState, totalPages)
            }
        }
    }

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading currentPage here makes this recompose on every page change. Index 0 and index 1
        // each get their own colour, and every later index shares walkthru3, so in a five-page
        // walkthrough pages 2, 3 and 4 all use it.
        val backgroundColor = when (pagerState.currentPage) {
            0 -> LocalCustomColors.current.walkthru1
            1 -> LocalCustomColors.current.walkthru2
            else -> LocalCustomColors.current.walkthru3
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(color = backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Logo in white
                Image(
                    painter = painterResource(R.drawable.common_sbmlogowhite),
                    contentDescription = "Brand_Logo",
                    modifier = Modifier.size(44.dp)
                )
                Spacer(modifier = Modifier.height(22.dp))
                // Progress indicator
                ProgressBarIndicator(
                    currentPage = pagerState.currentPage,
                    totalPages = totalPages,
                    imageLoaded = imageLoaded.value
                )
                // After this spacer the pager gets weight 1f, so it fills whatever height the
                // logo, the indicator and the navigation row leave free.
                Spacer(modifier = Modifier.height(16.dp))
                // Pager
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f)
                ) { page ->
                    WalkthroughPageContent(walkthroughPages, imageLoaded)(this, page)
                }

                // Navigation buttons
                val currentPage = pagerState.currentPage

                // remember keeps the same lambda across recompositions until one of its keys
                // changes, so the navigation row receives a stable callback.
                val onNext = remember(coroutineScope, pagerState, totalPages) {
                    {
                        coroutineScope.launch {
                            onWalkthroughNextAlt(pagerState, totalPages, navController)
                        }
                        // Ending the lambda with Unit gives it the type () -> Unit instead of
                        // returning the launched Job.
                        Unit
                    }
                }

                val onGetStarted = remember(coroutineScope, pagerState, totalPages, navController) {
                    {
                        onGetStartedClick(coroutineScope, pagerState, totalPages, navController)
                        Unit
                    }
                }

                val onSkip = remember(coroutineScope, pagerState, totalPages, navController) {
                    {
                        onSkipClick(coroutineScope, pagerState, totalPages, navController)
                        Unit
                    }
                }

                // This receives the same currentPage value read above, so it updates together with
                // the background colour and the progress indicator.
                WalkthroughNavigation(
                    currentPage = currentPage,
                    totalPages = totalPages,
                    onNext = onNext,
                    onGetStarted = onGetStarted,
                    onSkip = onSkip
                )
            }
        }
    }

}
