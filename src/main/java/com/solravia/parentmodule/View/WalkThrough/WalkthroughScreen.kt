/*
 * Shows a three-page pager built from string and drawable resources, with a row of progress bars
 * and navigation buttons that change on the last page. WalkthroughScreen owns the pager state, the
 * imageLoaded flag and a coroutine scope, and hands them to WalkthroughPagerContent, which is then
 * invoked with the Scaffold padding. A LaunchedEffect keyed on the current page restarts
 * autoScrollPager every time the page changes, whether by swipe, by button or by the auto-scroll
 * itself.
 */
package com.solravia.parentmodule.View.WalkThrough

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.parentmodule.R
import com.solravia.mdbcommon.R as KitR
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

/**
 * The walkthrough shown to a guardian who is not registered yet: three pages that advance on
 * their own, Skip, Next, and Get started, which opens the terms and conditions.
 */
@Composable
fun WalkthroughScreen(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    content: () -> Unit
) {
    // The list is rebuilt on each recomposition because stringResource must be read during
    // composition; its order sets the page indices 0 to 2.
    val walkthroughPages = listOf(
        WalkthroughPage(stringResource(KitR.string.WALKTHROUGH_TITLE_1), stringResource(KitR.string.WALKTHROUGH_DESC_1), R.drawable.parentwalkthru_1),
        WalkthroughPage(stringResource(KitR.string.WALKTHROUGH_TITLE_2), stringResource(KitR.string.WALKTHROUGH_DESC_2), R.drawable.parentwalkthru_2),
        WalkthroughPage(stringResource(KitR.string.WALKTHROUGH_TITLE_3), stringResource(KitR.string.WALKTHROUGH_DESC_3), R.drawable.parentwalkthru_3)
    )
    val totalPages = walkthroughPages.size
    // The page count is read through a lambda and is always 3 here.
    val pagerState = rememberPagerState(pageCount = { totalPages })
    // remember keeps the flag across recompositions; it is shared with the pager content rather
    // than owned by any one page.
    val imageLoaded = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // When currentPage changes, the running effect is cancelled and a new one starts, so
    // autoScrollPager always begins from the page now shown.
    LaunchedEffect(pagerState.currentPage) {
        autoScrollPager(pagerState, totalPages)
    }
    Scaffold { padding ->
        WalkthroughPagerContent(pagerState, totalPages, imageLoaded, coroutineScope, navController, walkthroughPages)(padding)
    }
}

/** One walkthrough page: its picture, title and description. */
@Composable
fun WalkthroughContent(page: WalkthroughPage, onImageLoaded: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A page with no gifRes shows only its texts; when present, the image is 220 dp square and
        // uses the title as its content description.
        page.gifRes?.let {
            Image(painter = painterResource(it), contentDescription = page.title, modifier = Modifier.size(220.dp))
        }
        // Fires once per page value after it composes, whether or not an image was drawn.
        LaunchedEffect(page) { onImageLoaded() }
        Text(text = page.title, style = AppFonts.h4, color = Color.White, textAlign = TextAlign.Center)
        Text(text = page.description, style = AppFonts.h13, color = Color.White, textAlign = TextAlign.Center)
    }
}

/** One bar per page, the pages up to the current one filled. */
@Composable
fun ProgressBarIndicator(currentPage: Int, totalPages: Int, imageLoaded: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // A bar is full white when its index is at or below currentPage: on page 1 of 3, bars 0
        // and 1 are white and bar 2 is 40% white.
        repeat(totalPages) { index ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(if (index <= currentPage) Color.White else Color.White.copy(alpha = 0.4f))
            )
        }
    }
}

/** Skip and Next on the first pages, Get started on the last one. */
@Composable
fun WalkthroughNavigation(
    currentPage: Int,
    totalPages: Int,
    onNext: () -> Unit,
    onGetStarted: () -> Unit,
    onSkip: () -> Unit
) {
    // Only the last index, 2 of 3 pages, shows Get started; every earlier page shows Skip and
    // Next.
    if (currentPage == totalPages - 1) {
        CustomButtonSimple(
            tag = "btn_getstarted",
            onClick = onGetStarted,
            text = dynamicStringResource("GET_STARTED", stringResource(R.string.GET_STARTED))
        )
    } else {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onSkip) {
                Text(dynamicStringResource("SKIP", stringResource(R.string.SKIP)), color = Color.White)
            }
            // The weighted spacer takes the free width and pushes Next to the right edge.
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onNext) {
                Text(dynamicStringResource("NEXT", stringResource(R.string.NEXT)), color = Color.White)
            }
        }
    }
}
