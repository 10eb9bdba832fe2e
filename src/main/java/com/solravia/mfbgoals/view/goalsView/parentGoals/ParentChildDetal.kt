/*
 * Builds the goal detail bottom sheets for the goals dashboard by filling the shared
 * DetailsBottomSheet with a GoalItem's currency, title, image and two-decimal amounts.
 * ChildDetailSheet picks one of two layouts from the item's status and hands each action back to
 * its caller through the passed callbacks. ParentDetailSheet has one outlined See Transactions
 * button that loads the goal's transactions through MainViewModel and then navigates. Callbacks
 * the sheet requires but a layout does not use are filled with empty private functions, and the
 * semantics helpers give each primary button a fixed content description.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mfbgoals.Constants
import com.solravia.mfbgoals.R
import com.solravia.mfbgoals.model.goals.GoalItem
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mdbcommon.customComponents.CheckType
import com.solravia.mdbcommon.customComponents.DetailsBottomSheet
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors


/**
 * Shared label text, used as the text-button label in both child layouts and as the main button
 * title in the parent sheet.
 */
const val seeTransactions = "See Transactions"

/**
 * String.format without a Locale uses the device default, hence the lint suppression; a balance of
 * 1234.5 renders as "1234.50" under a dot-decimal locale and with a comma separator under others.
 */
@Composable
@SuppressLint("DefaultLocale")
fun ChildDetailSheet(
    goalItem: GoalItem,
    onDismiss: () -> Unit,
    onFundGoalClick: () -> Unit,
    onRedeemGoalClick: () -> Unit,
    onSeeTransactionsClick: () -> Unit,
    onBreakGoalClick: () -> Unit
) {
    // Status "S" selects the Redeem layout; any other value, including an empty string, falls
    // through to the Fund Goal layout.
    if (goalItem.status == "S") {
        // Redeem layout: no fund amount label, an achieved icon, no break-goal logo, and a
        // break-goal handler that does nothing, so only Redeem, See Transactions and dismiss reach
        // the caller.
        DetailsBottomSheet(
            onDismiss = onDismiss,
            checkType = CheckType.WITHOUT_GOAL_AMOUNT,
            sheetColor = Color.White,
            fundAmountLabel = null,
            currencyLabel = goalItem.currency,
            achievedGoalsAmountLabel = "Archived Goals",
            goalsAmountLabel = "Goal Amount",
            notes = "Goal Amount : ${goalItem.currency} ${
                String.format(
                    "%.2f",
                    goalItem.amount
                )
            }",
            seeTransactionLabel = seeTransactions,
            breakGoalsLogo = null,
            closeIcon = painterResource(R.drawable.common_closeicon),
            achievedIcon = painterResource(R.drawable.c_goal_achieved),
            titleLabel = goalItem.title,
            logo = goalItem.imageRes,
            textInput = null,
            onTextInputChanged = { ignoreChildText(it) },
            buttonModifier = Modifier
                    .semantics { setRedeemContentDescription() }
                    .width(180.dp)
                    .padding(vertical = 10.dp)
                    .background(Color.Transparent, RoundedCornerShape(24.dp)),
            buttonBackgroundColor = Color(0xFF1E3868),
            textColor = Color.White,
            buttonTitle = "Redeem",
            achievedGoalAmount = 0.0,
            goalAmount = goalItem.amount,
            onButtonClick = onRedeemGoalClick,
            onTextButtonClick = onSeeTransactionsClick,
            onBreakGoalClick = { ignoreChildClick() }
        )
    } else {
        // Fund Goal layout: shows the current balance as the fund amount, e.g. balance 300.0 gives
        // "300.00", and notes such as "Goal Amount : USD 2500.00" for amount 2500.0, with the
        // break-goal logo wired to onBreakGoalClick.
        DetailsBottomSheet(
            onDismiss = onDismiss,
            checkType = CheckType.WITHOUT_GOAL_AMOUNT,
            sheetColor = Color.White,
            fundAmountLabel = String.format("%.2f", goalItem.balance),
            currencyLabel = goalItem.currency,
            achievedGoalsAmountLabel = "Archived Goals",
            goalsAmountLabel = "Goal Amount",
            notes = "Goal Amount : ${goalItem.currency} ${
                String.format(
                    "%.2f",
                    goalItem.amount
                )
            }",
            seeTransactionLabel = seeTransactions,
            breakGoalsLogo = painterResource(R.drawable.c_breakgoal),
            closeIcon = painterResource(R.drawable.common_closeicon),
            achievedIcon = null,
            titleLabel = goalItem.title,
            logo = goalItem.imageRes,
            textInput = null,
            onTextInputChanged = { ignoreChildInputText(it) },
            buttonModifier = Modifier
                    .semantics { setFundGoalContentDescription() }
                    .width(180.dp)
                    .padding(vertical = 10.dp)
                    .background(Color.Transparent, RoundedCornerShape(24.dp)),
            buttonBackgroundColor = Color(0xFF1E3868),
            textColor = Color.White,
            buttonTitle = "Fund Goal",
            achievedGoalAmount = 0.0,
            goalAmount = goalItem.amount,
            onButtonClick = onFundGoalClick,
            onTextButtonClick = onSeeTransactionsClick,
            onBreakGoalClick = onBreakGoalClick
        )
    }
}

// Extracted lambdas
private fun ignoreChildText(value: String) {
}

/**
 * Sets the Redeem button's content description to a fixed identifier string, which accessibility
 * services read and UI tests can match on.
 */
private fun SemanticsPropertyReceiver.setRedeemContentDescription() {
    contentDescription = "goalsDashboard_redeem_btn"
}

/**
 * Empty handler filling the required break-goal callback in the Redeem layout, where breaking the
 * goal is not offered.
 */
private fun ignoreChildClick() {
}

/**
 * Empty handler for the text-input callback; textInput is passed as null in every layout here, so
 * input changes are discarded.
 */
private fun ignoreChildInputText(value: String) {
}

/**
 * Fixed content description for the Fund Goal button, distinguishing it from the Redeem button
 * that shares the same styling.
 */
private fun SemanticsPropertyReceiver.setFundGoalContentDescription() {
    contentDescription = "goalsDashboard_fundGoal_btn"
}

/**
 * Needs the view model and nav controller, unlike ChildDetailSheet, because its button acts
 * directly instead of through a caller callback.
 */
@SuppressLint("DefaultLocale")
@Composable
fun ParentDetailSheet(
    goalItem: GoalItem,
    onDismiss: () -> Unit,
    viewModel: MainViewModel,
    navController: NavHostController,
) {


    // Unlike the child layouts, the main button is outlined: transparent fill, a 1dp primaryBlue
    // rounded border, primaryBlue text and a null background color, with no separate
    // see-transactions text label.
    DetailsBottomSheet(
        onDismiss = onDismiss,
        checkType = CheckType.WITHOUT_GOAL_AMOUNT,
        sheetColor = Color.White,
        fundAmountLabel = String.format("%.2f", goalItem.balance),
        currencyLabel = goalItem.currency,
        achievedGoalsAmountLabel = "Achieved Goals",
        goalsAmountLabel = "Goal Amount",
        notes = "Goal Amount : ${goalItem.currency} ${String.format("%.2f", goalItem.amount)}",
        seeTransactionLabel = null,
        breakGoalsLogo = null,
        closeIcon = painterResource(R.drawable.common_closeicon),
        achievedIcon = null,
        titleLabel = goalItem.title,
        logo = goalItem.imageRes,
        textInput = null,
        onTextInputChanged = { ignoreParentText(it) },
        buttonModifier = Modifier
            .semantics { setSeeTransactionsContentDescription() }
            .width(180.dp)
            .padding(vertical = 10.dp)
            .background(Color.Transparent)
            .border(1.dp, localCustomColors.current.primaryBlue, RoundedCornerShape(24.dp)),
        buttonBackgroundColor = null,
        textColor = localCustomColors.current.primaryBlue,
        buttonTitle = seeTransactions,
        achievedGoalAmount = 500.0,
        goalAmount = goalItem.amount,
        onButtonClick = { openParentTransactions(viewModel, goalItem, navController) },
        onTextButtonClick = onDismiss,
        onBreakGoalClick = { ignoreParentClick() }
    )
}

// Extracted lambdas
private fun ignoreParentText(value: String) {
}

/**
 * Fixed content description for the parent sheet's See Transactions button.
 */
private fun SemanticsPropertyReceiver.setSeeTransactionsContentDescription() {
    contentDescription = "goalsDashboard_seeTransaction_btn"
}

/**
 * Handles the parent sheet's main button; it does not call onDismiss, so closing the sheet is left
 * to whatever the new route shows.
 */
private fun openParentTransactions(
    viewModel: MainViewModel,
    goalItem: GoalItem,
    navController: NavHostController
) {
    // Requests the transactions for this goal's id before navigating, so the fetch is already
    // under way when the destination opens.
    viewModel.fetchGoalTransaction(goalItem.goalId)
    // Pushes the "seeTransactions" route onto the back stack; the route string must match a
    // destination registered in the nav graph or navigation throws.
    navController.navigate("seeTransactions")

}

/**
 * Empty handler filling the required break-goal callback, since the parent sheet passes no
 * break-goal logo.
 */
private fun ignoreParentClick() {
}
