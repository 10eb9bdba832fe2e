/*
 * Renders the add-card screen, where a parent picks a child's debit card type and browses
 * promotional card designs in a carousel. A single composable entry point reads several
 * MutableState holders supplied by the caller. The segmented control writes the chosen type into
 * selectedOption, and each recomposition then shows either the physical or the virtual branch,
 * asks the view model to fetch that type's cards and builds a pager over the banner list. Arrow
 * images and numbered dots move the pager through private suspend helpers launched on a
 * composition-scoped coroutine scope. A spinner appears whenever the loading state is true.
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.SegmentedControl
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every value it shows lives in the MutableState objects passed in, so
 * writes made elsewhere (for example filling promoBanner or toggling loading) recompose invoke.
 * options feeds the segmented control and bannersL is only written to the log. promoBanner sizes
 * the pager in both branches, while promoBannerVirtual is handed only to the virtual page content.
 */
class NewCardContent(
    private val options: List<String>,
    private val viewModel: ChildViewModel,
    private val selectedOption: MutableState<String>,
    private val bannersL: MutableState<String>,
    private val promoBanner: MutableState<List<Physical?>>,
    private val navController: NavHostController,
    private val promoBannerVirtual: MutableState<List<Physical?>>,
    private val loading: MutableState<Boolean>
) {
    /**
     * Called like a function from a scaffold-style content lambda. paddingValues is used only for
     * its top inset, so the bar above does not cover the labels.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Top padding is the host's top inset plus 10dp, so a 56dp inset gives 66dp. Bottom
        // padding is fixed at 0, so the host's bottom inset is ignored.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFCFCFC))
                .padding(
                    start = 20.dp,
                    top = 10.dp + paddingValues.calculateTopPadding(),
                    end = 20.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

                CustomLabel(
                    textInp = "Please choose your child's debit card",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.Black,
                    family = Constants.interFontFamily,
                )

                CustomLabel(
                    textInp = "Select from the Card Types",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color.Black,
                    family = Constants.interFontFamily
                )

                // The control only reports the tapped option. Storing it in selectedOption is what
                // recomposes this function and swaps the branch below.
                SegmentedControl(
                    textSize = 14.sp,
                    options = options,
                    selectedOption = selectedOption.value,
                    onOptionSelected = { selectedOption.value = it }
                )

                Spacer(modifier = Modifier
                    .height(2.dp))

                // Branch selection compares exact strings, so the entries in options must match
                // "Physical Card" and "Virtual Card" letter for letter; any other value shows
                // neither carousel.
                if(selectedOption.value == "Physical Card"){
                    // Runs during composition, so it is invoked on every recomposition of this
                    // branch, not only when the option is first chosen. Results come back through
                    // the shared state rather than a return value.
                    viewModel.fetchCardPhysical()
                    Log.e("banner",bannersL.value)
                    // The scope and pager state are remembered inside this branch, so switching to
                    // the other card type drops them, and coming back starts again at page 0. The
                    // scope is cancelled when the branch leaves composition, which stops any
                    // scroll still running.
                    val scope = rememberCoroutineScope()
                    // pageCount is a lambda read by the pager, so when promoBanner is refilled the
                    // page count follows without recreating the state. An empty list gives zero
                    // pages.
                    val pagerState = rememberPagerState(
                        pageCount = {
                            promoBanner.value.size
                        }
                    )

                  Column(modifier = Modifier
                      .fillMaxWidth()
                      .wrapContentWidth(),
                      verticalArrangement = Arrangement.Top,
                      horizontalAlignment = Alignment.Start

                  ) {
                      Row(
                          modifier = Modifier
                              .wrapContentWidth()
                              .wrapContentHeight(),
                          horizontalArrangement =Arrangement.SpaceEvenly,
                          verticalAlignment = Alignment.CenterVertically
                      ) {

                          Image(
                              painter = painterResource(R.drawable.common_imgnavbtn_back),
                              contentDescription = null,
                              modifier = Modifier
                                  .padding(0.dp)
                                  .clickable {
                                      // animateScrollToPage suspends until the animation ends, so
                                      // the click handler launches it on the scope instead of
                                      // calling it directly.
                                      scope.launch {
                                          scrollPreviousPhysical(
                                              pagerState
                                          )
                                      }
                                  }
                          )
                                      // Each page is drawn by NewCardPageContent, which receives
                                      // the pager's own scope as receiver (this) together with the
                                      // zero-based page index.
                                      HorizontalPager(
                                          state = pagerState,
                                          modifier = Modifier
                                              .wrapContentHeight()
                                              .background(Color.Transparent),
                                          contentPadding = PaddingValues(horizontal = 5.dp),
                                      ) { page ->
                                          NewCardPageContent(pagerState, promoBanner, navController)(this, page)
                                      }

                          Image(
                              painter = painterResource(R.drawable.common_bluearrow_right),
                              contentDescription = null,
                              modifier = Modifier
                                  .padding(0.dp)
                                  .clickable {
                                      scope.launch {
                                          scrollNextPhysical(
                                              pagerState
                                          )
                                      }
                                  }
                          )
                      }

                      Column(
                          modifier = Modifier
                              .fillMaxWidth(),
                          verticalArrangement = Arrangement.Top,
                          horizontalAlignment = Alignment.CenterHorizontally) {

                          Row(
                              modifier = Modifier
                                  .fillMaxWidth(),
                              horizontalArrangement =Arrangement.Center,
                              verticalAlignment = Alignment.CenterVertically
                          ) {

                              // Size is read from the same list the pager counts, so the dot row
                              // and the pages stay the same length.
                              val pageCountpromotion = promoBanner.value.size

                              if (pageCountpromotion > 0) {
                                  // One dot per banner, numbered from 1: with three banners the
                                  // dots are 1, 2 and 3, and tapping dot 3 scrolls to page 2.
                                  repeat(pageCountpromotion) { index ->
                                      val actualPage = index + 1 // Calculate the actual page number
                                      IconButton(
                                          onClick = { scrollToPage(scope, pagerState, actualPage) },
                                          modifier = Modifier
                                              .size(20.dp)
                                              .padding(3.dp)
                                      ) {
                                          // The indicator gets the 1-based dot number plus the
                                          // pager state, so it has both values it needs to tell
                                          // whether its page is the current one.
                                          NewCardSlideIndicator(actualPage, pagerState)()
                                      }
                                  }
                              }
                          }
                      }
                  }
                }else if (selectedOption.value == "Virtual Card"){
                    // Same flow as the physical branch, but fetching virtual cards; this call also
                    // runs on each recomposition of the branch.
                    viewModel.fetchCardVirtual()
                    Log.e("banner",bannersL.value)
                    val scope = rememberCoroutineScope()
                    // As in the physical branch, the page count comes from promoBanner, not
                    // promoBannerVirtual.
                    val pagerState = rememberPagerState(
                        pageCount = {
                            promoBanner.value.size
                        }
                    )

                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start

                    ) {
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            horizontalArrangement =Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Image(
                                painter = painterResource(R.drawable.common_imgnavbtn_back),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(0.dp)
                                    .clickable {
                                        scope.launch {
                                            scrollPreviousVirtual(
                                                pagerState
                                            )
                                        }
                                    }
                            )
                            // Page content here is built from both banner lists, with
                            // promoBannerVirtual passed first, and is rendered through the Content
                            // member brought into scope by with.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .background(Color.Transparent),
                                contentPadding = PaddingValues(horizontal = 5.dp),
                            ) { page ->
                                with(HorizontalPagerContent(pagerState, promoBannerVirtual, navController, promoBanner)) { Content(page) }
                            }

                            Image(
                                painter = painterResource(R.drawable.common_bluearrow_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(0.dp)
                                    .clickable {
                                        scope.launch {
                                            scrollNextVirtual(
                                                pagerState
                                            )
                                        }
                                    }
                            )
                        }

                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally) {

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement =Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                val pageCountpromotion = promoBanner.value.size

                                if (pageCountpromotion > 0) {
                                    repeat(pageCountpromotion) { index ->
                                        val actualPage = index + 1 // Calculate the actual page number
                                        IconButton(
                                            onClick = { scrollToPageVirtual(scope, pagerState, actualPage) },
                                            modifier = Modifier
                                                .size(20.dp)
                                                .padding(3.dp)
                                        ) {
                                            // Uses the same 1-based dot numbering as the physical
                                            // branch; drawing is delegated to
                                            // IndicatorIconContent.
                                            IndicatorIconContent(actualPage, pagerState).Content()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // The spinner is independent of the selected option, so it also shows when neither
            // carousel is visible.
            if (loading.value) {
                // This box is a child of the outer Column, so it is laid out after the carousel
                // and fills the space left there rather than covering the whole screen.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(R.color.dropdown))
                }
            }
        }
    }

    /**
     * Moves one page back from the page the pager currently reports. On page 0 the requested
     * target is -1, and handling that is left to PagerState.
     */
    private suspend fun scrollPreviousPhysical(pagerState: PagerState) {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }

    /**
     * Target is the current page plus one. On the last page this asks for a page past the end,
     * again left to PagerState.
     */
    private suspend fun scrollNextPhysical(pagerState: PagerState) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }

    /**
     * Same body as scrollPreviousPhysical; the virtual branch's back arrow calls this one.
     */
    private suspend fun scrollPreviousVirtual(pagerState: PagerState) {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }

    /**
     * Same body as scrollNextPhysical; the virtual branch's forward arrow calls this one.
     */
    private suspend fun scrollNextVirtual(pagerState: PagerState) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }

    // Dots are numbered from 1, pager pages from 0
    private fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
        // Launches on the scope passed in because onClick cannot suspend. The subtraction turns
        // the dot number back into the pager index.
        scope.launch {
            pagerState.animateScrollToPage(page - 1)
        }
    }
    /**
     * Same conversion as scrollToPage, used by the virtual branch's dots: dot 1 goes to page 0.
     */
    private fun scrollToPageVirtual(scope: CoroutineScope, pagerState: PagerState, page: Int) {
        scope.launch {
            pagerState.animateScrollToPage(page - 1)
        }
    }
}
