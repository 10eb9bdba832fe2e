/*
 * Renders goals as a two-column grid of cards and drives a chain of bottom sheets for whichever
 * card was tapped. A tap stores the goal in selectedGoal, shows the sheet state and sets
 * currentSheetType to Detail, and the `when` over currentSheetType then picks the one sheet to
 * compose. Sheet callbacks either move currentSheetType to another state or call MainViewModel
 * actions for fund, redeem, break, transactions and refresh. Results return through three LiveData
 * streams: each LaunchedEffect stores the outcome in the top-level isSuccessStatus, then switches
 * to the matching result sheet, which reads that flag to pick its message. Closing a result sheet
 * resets to None and refetches goals.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import androidx.compose.ui.unit.times
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mfbgoals.Constants
import com.solravia.mfbgoals.model.goals.BreakGoal
import com.solravia.mfbgoals.model.goals.FundGoal
import com.solravia.mfbgoals.model.goals.GoalItem
import com.solravia.mfbgoals.model.goals.RedeeemGoal
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mdbcommon.apihandler.ApiResult

import kotlinx.coroutines.launch

/**
 * GoalGrid displays the goals in a two-column grid and shows the bottom sheets
 * for the actions of the selected goal.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
@RequiresApi(Build.VERSION_CODES.O)
fun GoalGrid(
    goalItems: List<GoalItem>,
    viewModel: MainViewModel,
    navController: NavHostController
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp

    // Currently selected goal for bottom sheet actions
    var selectedGoal = remember { mutableStateOf<GoalItem?>(null) }

    // skipPartiallyExpanded = true makes show() go straight to the fully expanded sheet, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Needed because sheetState.show() is a suspend function and the card click handler is not a
    // coroutine.
    val scope = rememberCoroutineScope()

    // Amount user typed for fund/redeem/break
    val inputAmount = remember { mutableStateOf("") }

    // The single switch that decides which sheet is composed; None composes nothing, even while
    // selectedGoal still holds a goal.
    val currentSheetType = remember { mutableStateOf<SheetState>(SheetState.None) }

    // Observe API LiveData
    val redeemGoalResult by viewModel.redeemGoalApiResponse.observeAsState()
    val breakGoalResult by viewModel.breakGoalApiResponse.observeAsState()
    val fundGoalResult by viewModel.fundGoalApiResponse.observeAsState()

    // Redeem: show success/failure immediately
    LaunchedEffect(redeemGoalResult) {
        // The effect re-runs only when the observed value changes. The flag is written before the
        // sheet type because isSuccessStatus is a plain var, so only the currentSheetType change
        // triggers the recomposition that reads it.
        when (val result = redeemGoalResult) {
            is ApiResult.Success -> {
                isSuccessStatus = true
                currentSheetType.value = SheetState.RedeemSuccess
            }

            is ApiResult.Error -> {
                isSuccessStatus = false
                // Errors go to the same result state as success; the sheet takes its failure text
                // from isSuccessStatus.
                currentSheetType.value = SheetState.RedeemSuccess
            }

            // While loading, the current sheet (detail or popup) is left as it is until a final
            // result arrives.
            ApiResult.Loading, null -> Unit
        }
    }

    // Break: show success/failure immediately
    LaunchedEffect(breakGoalResult) {
        when (val result = breakGoalResult) {
            is ApiResult.Success -> {
                isSuccessStatus = true
                currentSheetType.value = SheetState.BreakGoalSuccess
            }

            is ApiResult.Error -> {
                isSuccessStatus = false
                currentSheetType.value = SheetState.BreakGoalSuccess
            }

            ApiResult.Loading, null -> Unit
        }
    }

    // Fund: show success/failure immediately
    LaunchedEffect(fundGoalResult) {
        when (val result = fundGoalResult) {
            is ApiResult.Success -> {
                isSuccessStatus = true
                currentSheetType.value = SheetState.FundSuccess
            }

            is ApiResult.Error -> {
                isSuccessStatus = false
                currentSheetType.value = SheetState.FundSuccess
            }

            ApiResult.Loading, null -> Unit
        }
    }


    // -----------------------------------------------------
    // BOTTOM SHEET RENDERING
    // -----------------------------------------------------
    val goalItem = selectedGoal.value
    // With no selected goal, no sheet is composed whatever currentSheetType holds.
    if (goalItem != null) {
        when (currentSheetType.value) {
            // Detail sheet
            is SheetState.Detail -> {
                // isParent picks the parent or child variant of the detail sheet for the same
                // goal.
                if (isParent) {
                    ParentDetailSheet(
                        goalItem = goalItem,
                        onDismiss = { hideSheetAfterClose(currentSheetType) },
                        viewModel = viewModel,
                        navController = navController
                    )
                } else {
                    // Fund and break only switch sheet state here; redeem calls the view model at
                    // once with no confirm step, and its result sheet appears later via the
                    // redeemGoalResult effect.
                    ChildDetailSheet(
                        goalItem = goalItem,
                        onDismiss = { hideSheetAfterDetail(currentSheetType) },
                        onFundGoalClick = { showFundGoalSheet(currentSheetType) },
                        onRedeemGoalClick = { requestRedeemGoal(viewModel, goalItem) },
                        onSeeTransactionsClick = {
                            navigateToTransactions(
                                viewModel,
                                goalItem,
                                navController,
                                currentSheetType
                            )
                        },
                        onBreakGoalClick = { showBreakGoalPopup(currentSheetType) }
                    )
                }
            }

            // Fund Goal sheet
            is SheetState.FundGoal -> {
                // The amount field is controlled: it shows inputAmount and each edit goes back
                // through setFundAmount. Nothing here clears inputAmount, so the FundSuccess
                // branch reads the same string that was submitted.
                FundGoalSheet(
                    goalItem = goalItem,
                    goalAmount = inputAmount.value,
                    onAmountChanged = { setFundAmount(inputAmount, it) },
                    onDismiss = { hideSheetAfterCancel(currentSheetType) },
                    onNextClick = { submitFundGoal(viewModel, goalItem, inputAmount) }
                )
            }

            // Redeem success / error
            is SheetState.RedeemSuccess -> {
                // The redeem result reports the goal's current balance as the amount.
                CommonSuccessSheet(
                    goalItem = goalItem,
                    goalAmount = goalItem.balance.toString(),
                    idText = "goalRedeemed_success_lbl",
                    text = if (isSuccessStatus) "Goal Amount Redeemed \n Successfully!" else "Unable to redeem your amount.\n Please try again later!",
                    leftAmount = null,
                    amountLabel = goalAmountText
                ) { hideSheetAndRefreshAfterRedeem(viewModel, currentSheetType) }
            }

            // fund success / error
            is SheetState.FundSuccess -> {
                // The achieved sheet is chosen only when the fund succeeded and the funded amount exactly closes the gap.
                // For example, amount 500 and balance 320 need an input of "180". Any other value
                // falls through to the common sheet. inputAmount must hold a parseable number
                // here, because it is compared as a Double.
                if (isSuccessStatus && inputAmount.value.toDouble() == goalItem.amount - goalItem.balance)
                    // Shown for an exact completion, with the submitted input string as the
                    // amount.
                    FundAchievedSuccessSheet(
                        goalItem,
                        inputAmount.value,
                    ) { hideSheetAndRefreshAfterFund(viewModel, currentSheetType) }
                else CommonSuccessSheet(
                    goalItem = goalItem,
                    goalAmount = inputAmount.value,
                    idText = "goalFund_success_lbl",
                    text = if (isSuccessStatus) "Fund Added to \n ${goalItem.title} Successfully!" else "Unable to fund your amount.\n Please try again later!",
                    leftAmount = null,
                    amountLabel = "Fund Amount"
) { hideSheetAndRefreshAfterFund(viewModel, currentSheetType) }
            }

            // Break goal sheet
            is SheetState.BreakGoalPopup -> {
                // Confirm only sends the request; the popup stays until the breakGoalResult effect
                // swaps in the result sheet.
                BreakGoalPopup(
                    onConfirm = { requestBreakGoal(viewModel, goalItem) },
                    onCancel = { hideSheetAfterCancel(currentSheetType) }
                )
            }

            // Break success / error
            is SheetState.BreakGoalSuccess -> {
                // leftAmount carries a fixed note that the achieved amount was saved, shown for
                // both success and failure.
                CommonSuccessSheet(
                    goalItem = goalItem,
                    goalAmount = goalItem.balance.toString(),
                    idText = "goalBreak_success_lbl",
                    text = if (isSuccessStatus) "The goal has been broken successfully!" else "Unable to break goal.\n Please try again later!",
                    leftAmount = "Achieved Goal Amount has\nbeen saved in your account",
                    amountLabel = "Achieved Goal Amount"
                ) { hideSheetAndRefreshAfterBreakSuccess(viewModel, currentSheetType) }
            }

            // Reached after any close, cancel or navigation reset, so no sheet is shown.
            SheetState.None -> Unit
        }
    }

    val selectedIndex = remember { mutableStateOf(0) }

    // ─────────────────────────── GRID RENDERING ───────────────────────────
    val itemCount = (goalItems.size + 1) / 2


    val height = 180.dp
    val heightPerRow = 8.dp *  (itemCount -1)+ height* itemCount.toFloat()
    // Every card box is forced to this height, and the same value feeds the grid's max-height
    // bound below.
    var cardHeight = remember { mutableStateOf(175.dp) }

    // Rows are (size + 1) / 2, which rounds up so an odd last card gets its own row. With 5 goals
    // that is 3 rows, and the max height is (5 + 3) * 8.dp + 175.dp * 3 = 589.dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(18.dp)
            .heightIn(min = 0.dp, max = (goalItems.size + itemCount) * 8.dp + (cardHeight.value * itemCount.toFloat())),
        contentPadding = PaddingValues(3.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // No key is given, so items are tracked by position in goalItems.
        items(goalItems) { goalItem ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { size ->
                        if (cardHeight.value == 0.dp) {
                            cardHeight.value = size.height.dp
                        }
                    }
                    .height(cardHeight.value),
                contentAlignment = Alignment.Center
            ) {
                // The trailing lambda receives the tapped goal.
                GoalCard(goalItem = goalItem
                ) {
                    // The goal is stored first so it is already non-null when the Detail sheet is
                    // composed.
                    selectedGoal.value = it
                    // currentSheetType becomes Detail only after show() returns, so the detail
                    // content appears once the sheet has expanded.
                    scope.launch {
                        sheetState.show()
                        currentSheetType.value = SheetState.Detail
                    }
                }
            }
        }
    }


}

/**
 * Starts the transaction fetch for this goal, navigates to the "seeTransactions" route, then
 * clears the sheet so no detail sheet is composed over the grid afterwards.
 */
private fun navigateToTransactions(
    mainViewModel: MainViewModel,
    goal: GoalItem,
    navController: NavHostController,
    currentSheetType: MutableState<SheetState>
) {
    mainViewModel.fetchGoalTransaction(goal.goalId)
    navController.navigate("seeTransactions")
    currentSheetType.value = SheetState.None
}

/**
 * Same effect as hideSheetAfterClose and hideSheetAfterCancel: sets None and leaves selectedGoal
 * and inputAmount untouched.
 */
private fun hideSheetAfterDetail(currentSheetType: MutableState<SheetState>) {
    currentSheetType.value = SheetState.None
}

// ───────────────────────── Action Functions ─────────────────────────

private fun hideSheetAfterClose(currentSheetType: MutableState<SheetState>) {
    currentSheetType.value = SheetState.None
}

private fun hideSheetAfterCancel(currentSheetType: MutableState<SheetState>) {
    currentSheetType.value = SheetState.None
}

/**
 * Replaces the detail sheet with the amount-entry sheet for the same selected goal.
 */
private fun showFundGoalSheet(currentSheetType: MutableState<SheetState>) {
    currentSheetType.value = SheetState.FundGoal
}

/**
 * Sends a RedeeemGoal with the goal id and the literal "R"; the visible sheet changes only when
 * redeemGoalApiResponse emits.
 */
private fun requestRedeemGoal(mainViewModel: MainViewModel, goal: GoalItem) {
    mainViewModel.redeemGoal(RedeeemGoal(goal.goalId, "R"))
}

/**
 * Closes the result sheet before refetching; the grid's list comes from the caller, so the
 * refreshed goals reach it only through that caller.
 */
private fun hideSheetAndRefreshAfterRedeem(
    mainViewModel: MainViewModel,
    currentSheetType: MutableState<SheetState>
) {
    currentSheetType.value = SheetState.None
    mainViewModel.fetchGoals()
}

private fun setFundAmount(inputAmount: MutableState<String>, amount: String) {
    inputAmount.value = amount
}

/**
 * Builds the request from the goal (child user id, id, title as remarks) and the raw input string
 * as txnAmount, with fixed account literals and parent id and currency from Constants.
 */
private fun submitFundGoal(
    mainViewModel: MainViewModel, goal: GoalItem, inputAmount: MutableState<String>,
) {
    mainViewModel.fundGoal(
        FundGoal(
            childUserId = goal.childUserId,
            creditAccountNumber = "1234512345",
            debitAccountNumber = "1231231231",
            parentUserId = Constants.parentCIF,
            txnAmount = inputAmount.value,
            txnCurrency = Constants.currency,
            txnRemarks = goal.title,
            txnSchedule = "NOW",
            goalId = goal.goalId
        )
    )
}

/**
 * The same close-then-refetch order as after redeem, used by both fund result sheets.
 */
private fun hideSheetAndRefreshAfterFund(
    mainViewModel: MainViewModel,
    currentSheetType: MutableState<SheetState>
    ) {
    currentSheetType.value = SheetState.None
    mainViewModel.fetchGoals()
}

/**
 * Sends a BreakGoal with the goal id and the literal "B"; the popup stays until
 * breakGoalApiResponse emits.
 */
private fun requestBreakGoal(mainViewModel: MainViewModel, goal: GoalItem) {
    mainViewModel.breakGoal(BreakGoal(goal.goalId, "B"))
}

/**
 * Moves from the detail sheet to the confirmation popup; no request is sent until onConfirm.
 */
private fun showBreakGoalPopup(currentSheetType: MutableState<SheetState>) {
    currentSheetType.value = SheetState.BreakGoalPopup
}

/**
 * Same close-then-refetch order, used for both success and failure of a break.
 */
private fun hideSheetAndRefreshAfterBreakSuccess(
    mainViewModel: MainViewModel,
    currentSheetType: MutableState<SheetState>
) {
    currentSheetType.value = SheetState.None
    mainViewModel.fetchGoals()
}


/**
 * A file-level var, not Compose state, shared by all three result effects and by every GoalGrid.
 * Writing it never recomposes anything; it is read only during the recomposition caused by the
 * currentSheetType change that follows it.
 */
var isSuccessStatus = false

/**
 * Used as the amount label on the redeem result sheet.
 */
const val goalAmountText = "Goal Amount"
