/*
 * Builds the Compose screens for funding or breaking a savings goal: a yes/cancel dialog for
 * breaking it, a bottom sheet where the fund amount is typed, and two result sheets. Each screen
 * holds no state of its own; the caller supplies the GoalItem, the entered amount text and the
 * callbacks. Both result sheets choose their layout, wording or colour from isSuccessStatus.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mfbgoals.Constants
import com.solravia.mfbgoals.R
import com.solravia.mfbgoals.model.goals.GoalItem
import com.solravia.mdbcommon.customComponents.CheckType
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.customComponents.DetailsBottomSheet
import com.solravia.mfg.mdbcommon.customComponents.SuccessBottomSheet
import com.solravia.mfg.mdbcommon.customComponents.SuccessType
import java.util.Locale

/**
 * Shows a fixed-text confirmation dialog. The first callback position gets an empty lambda.
 * onCancel fills two callback positions, so both of those run the caller's cancel handler.
 */
@Composable
fun BreakGoalPopup(
    onConfirm: () -> Unit, onCancel: () -> Unit
) {
    CustomDialog(
        {},
        Color.White,
        RoundedCornerShape(8.dp),
        "Do you want to break this goal?",
        Color.Black,
        "Note: Achieved Goal Amount will be saved in your account",
        "Yes",
        Color(0xFF1E5DB4),
        "Cancel",
        onConfirm,
        onCancel,
        onCancel,
    )

}

/**
 * Works as a controlled input: goalAmount is shown as the text, and each edit goes to
 * onAmountChanged, so the caller must store the new text and recompose with it. Both onDismiss and
 * the text button close the sheet. The note prints goalItem.amount as-is, without two-decimal
 * formatting.
 */
@Composable
fun FundGoalSheet(
    goalItem: GoalItem,
    goalAmount: String,
    onAmountChanged: (String) -> Unit,
    onDismiss: () -> Unit,
    onNextClick: () -> Unit,
) {
    DetailsBottomSheet(
        onDismiss = onDismiss,
        checkType = CheckType.WITH_GOAL_AMOUNT,
        sheetColor = Color.White,
        fundAmountLabel = "Fund Amount",
        currencyLabel = goalItem.currency,
        achievedGoalsAmountLabel = achievedGoalAmount,
        goalsAmountLabel = "Goal Amount",
        notes = "Goal Amount : " + goalItem.currency + " " + goalItem.amount,
        seeTransactionLabel = null,
        breakGoalsLogo = null,
        closeIcon = painterResource(R.drawable.common_closeicon),
        achievedIcon = painterResource(R.drawable.c_goal_achieved),
        titleLabel = goalItem.title,
        logo = goalItem.imageRes,
        textInput = goalAmount,
        onTextInputChanged = onAmountChanged,
        buttonModifier = Modifier
            .semantics {
                // The identifier-style string is exposed as the button's content description, so
                // lookups by description can find the Next button.
                contentDescription = "goals_fundNext_btn"
            }
            .width(180.dp)
            .padding(vertical = 10.dp)
            .background(Color.Transparent, RoundedCornerShape(24.dp)),
        buttonBackgroundColor = Color(0xFF1E3868),
        textColor = Color.White,
        buttonTitle = "Next",
        achievedGoalAmount = goalItem.balance,
        goalAmount = goalItem.amount,
        onButtonClick = onNextClick,
        onTextButtonClick = onDismiss,
        onBreakGoalClick = {}
    )

}

@SuppressLint("DefaultLocale")
@Composable
fun CommonSuccessSheet(
    goalItem: GoalItem,
    goalAmount: String,
    idText: String,
    text: String,
    leftAmount: String?,
    amountLabel: String,
    onDismiss: () -> Unit
) {
    // An empty goalAmount falls back to goalItem.amount. For example, 1234.5 becomes "1234.50" in
    // Locale.US, is parsed back to 1234.5, and is then formatted again in the default locale.
    SuccessBottomSheet(
        idText,
        "goals_successOk_btn",
        onDismiss,
        if (isSuccessStatus) SuccessType.WITH_FUND_DETAIL else SuccessType.DEFAULT,
        Color.White,
        text,
        Color(if (isSuccessStatus) 0xFF04A02D else 0xFFDC2626),
        {},
        "",
        amountLabel,
        "",
        // Without an entered amount, the goal amount is shown rounded to two decimals
        Constants.currency + " " + java.lang.String.format(
            "%.2f",
            if (goalAmount.isEmpty()) String.format(Locale.US, "%.2f", goalItem.amount).toDouble() else goalAmount.toDouble()
        ),
        leftAmount,
        onDismiss,
        "Ok",
        Color(0xFF1E3868),
        null,
        {}
    )

}

/**
 * The message colour stays green whatever the status, and only the sheet type and text change. The
 * entered amount, or the balance when nothing was entered, fills the achieved slot. The full goal
 * amount is formatted in the default locale, so a balance of 250 shows as "250.00".
 */
@SuppressLint("DefaultLocale")
@Composable
fun FundAchievedSuccessSheet(
    goalItem: GoalItem,
    goalAmount: String,
    onDismiss: () -> Unit
) {
    SuccessBottomSheet(
        "goalFundAchieved_success_lbl",
        "goals_successAchieved_btn",
        onDismiss,
        if (isSuccessStatus) SuccessType.WITH_FUND_AMOUNT else SuccessType.DEFAULT,
        Color.White,
        if (isSuccessStatus) "Fund Added and\nGoal Achieved Successfully!" else "Unable to fund amount.\n Please try again later!",
        Color(0xFF04A02D),
        {},
        FundAmount,
        achievedGoalAmount,
        // Without an entered amount, the current balance is shown rounded to two decimals
        Constants.currency + " " + java.lang.String.format(
            "%.2f",
            if (goalAmount.isEmpty()) String.format(Locale.US, "%.2f", goalItem.balance)
                .toDouble() else goalAmount.toDouble()
        ),
        "" + Constants.currency + " " + String.format("%.2f", goalItem.amount),
        null,
        onDismiss,
        "Ok",
        Color(0xFF1E3868),
        null,
        {}
    )

}

/**
 * Label text shared by FundGoalSheet and FundAchievedSuccessSheet, kept as compile-time constants.
 */
const val achievedGoalAmount = "Achieved Goal Amount"

const val FundAmount = "Fund Amount"
