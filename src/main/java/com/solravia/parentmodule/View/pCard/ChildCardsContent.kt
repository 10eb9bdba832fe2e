/*
 * Builds the dashboard's child-card list as a composable lambda that the caller invokes with
 * padding values. A vertically scrolling column shows one of two things. If noChildState is true,
 * it shows an add-child banner. Otherwise, once loading has finished, it shows one card per child,
 * pairing children and cards by list position. Tapping a filled card stores that child's uid in
 * Constants and then asks the view model for the card detail. A child with no matching card gets
 * add-card content instead. All state comes in as MutableState read during composition, so writes
 * elsewhere recompose this content, including the dimming overlay controlled by isDimmedState.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.CardResponseItem
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

/**
 * Returns a lambda rather than emitting UI directly, so nothing is drawn until the caller invokes
 * the result with its PaddingValues.
 */
@Composable
internal fun ChildCardsContent(
    viewModel: DashboardViewModel,
    noChildState: MutableState<Boolean>,
    navController: NavHostController,
    isLoadingState: MutableState<Boolean>,
    childListState: MutableState<List<Child>>,
    dashboardCardListState: MutableState<List<CardResponseItem>>,
    isDimmedState: MutableState<Boolean>,
) = @Composable { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalCustomColors.current.screenBackground)
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
        ) {
            // The inner column adds the 20dp side margins and centres its children. The outer
            // column applies paddingValues after verticalScroll, so that padding sits inside the
            // scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // The no-child flag takes precedence. While it is true, the loading flag and both
                // lists are never read.
                if (noChildState.value) {
                    // dynamicStringResource receives a key together with the bundled string
                    // resource, the same pattern used for the button label below.
                    Text(
                        text = dynamicStringResource(
                            "YOU_HAVE_NO_CHILD_PROFILE",
                            stringResource(id = R.string.YOU_HAVE_NO_CHILD_PROFILE)
                        ),
                        color = LocalCustomColors.current.primaryBlack,
                        style = AppFonts.h9
                    )
                    // Box alignment CenterEnd places the button over the right side of the banner,
                    // and because the button is composed after the image it draws on top of it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 10.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The image fills the width, so its aspect ratio decides the height of the
                        // banner box.
                        Image(
                            painter = painterResource(id = R.drawable.p_addchild_banner),
                            contentDescription = "child banner",
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Tapping the button navigates to the "AddChild" route on the supplied
                        // controller.
                        CustomButtonSimpleCustomHeight(
                            tag = "manageCardList_addChild_btn",
                            onClick = {
                                navController.navigate("AddChild")
                            },
                            text = dynamicStringResource(
                                "ADD_CHILD",
                                stringResource(id = R.string.ADD_CHILD)
                            ),
                            textStyle = AppFonts.h24,
                            textSize = 10.sp,
                            containerColor = LocalCustomColors.current.primaryBlue,
                            paddingTop = 10.dp,
                            paddingStart = 2.dp,
                            paddingEnd = 2.dp,
                            width = 130.dp,
                            height = 40.dp,
                            contentColor = Color.White
                        )
                    }
                } else {
                    // While loading, this branch emits nothing, leaving only the 12dp spacer.
                    if (!isLoadingState.value) {
                        // The child list drives the loop and cards are matched by index. For
                        // example, with 3 children and 2 cards, indices 0 and 1 get balance cards
                        // and index 2 gets add-card content. Any cards beyond the number of
                        // children are never shown.
                        childListState.value.forEachIndexed { index, _ ->
                            val card = dashboardCardListState.value.getOrNull(index)

                            if (card != null) {
                                // Only cards that have data are clickable; the empty-card variant
                                // below has no click handler.
                                Card(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .wrapContentHeight()
                                        .padding(16.dp)
                                        .clickable {
                                            // The card's child (same index) is the one the card
                                            // list and the card services that follow send.
                                            Constants.dependentUuid = childListState.value[index].userUID
                                            // A null childCif is sent as an empty string rather
                                            // than skipping the request.
                                            viewModel.dashboardDetailCard(card.childCif ?: "")
                                        },
                                    shape =  RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 16.dp,
                                        bottomEnd = 16.dp
                                    ),
                                    colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
                                ) {
                                    // ChildCardBalanceContent returns a lambda that is invoked
                                    // here with the Card's ColumnScope as its receiver.
                                    ChildCardBalanceContent(index, card)(this)
                                }
                            } else {
                                // Show Empty Card
                                Card(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .wrapContentHeight()
                                        .padding(16.dp),
                                    shape =  RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 16.dp,
                                        bottomEnd = 16.dp
                                    ),
                                    colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                                ) {
                                    // Receives the whole child list state along with the index, so
                                    // it can look up the child at this position.
                                    ChildAddCardContent(index, navController, childListState)(this)
                                }
                            }
                        }
                        dashboardCardListState.value.forEachIndexed { _, _ ->
                        }
                    }
                }
            }
        }
        // Emitted after the list, so where the caller's layout overlaps the two, the overlay draws
        // above the cards.
        if (isDimmedState.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3F)),
                contentAlignment = Alignment.TopStart
            ) {
                // The inner box repeats the 30% black over the full area, so the visible darkening
                // compounds to 1 − 0.7 × 0.7 = 51%.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .clickable(enabled = false) {
                        }
                )
            }
        }
    }
