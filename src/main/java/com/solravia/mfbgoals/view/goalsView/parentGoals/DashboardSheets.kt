/*
 * Renders the parent goals dashboard pieces: two summary cards, a title, two action buttons, and a
 * bottom-sheet flow driven by a GoalDashboardSheetState value the caller owns. HandleSheets is the
 * only place that decides which sheet shows; it reports transitions through onSheetStateChange and
 * never stores state itself. The usual path is ListSheet, where a goal type is picked, then
 * InputSheet, where the goal is sent to MainViewModel.createGoal. SuccessSheet's Ok returns to
 * None and calls fetchGoals so the dashboard reloads.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mfbgoals.Constants
import com.solravia.mfbgoals.R
import com.solravia.mfbgoals.model.goals.GoalData
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mfg.mdbcommon.customComponents.CardwithText
import com.solravia.mfg.mdbcommon.customComponents.CustomBackgroundCards
import com.solravia.mfg.mdbcommon.customComponents.CustomButton
import com.solravia.mfg.mdbcommon.customComponents.CustomLabel
import com.solravia.mfg.mdbcommon.customComponents.InputBottomSheet
import com.solravia.mdbcommon.customComponents.ListBottomSheet
import com.solravia.mfg.mdbcommon.customComponents.SuccessBottomSheet
import com.solravia.mfg.mdbcommon.customComponents.SuccessType
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * The lint suppression covers "%.2f".format, which uses the device's default locale, so 1234.5
 * shows as "1234.50" on some devices and "1234,50" on others.
 */
@SuppressLint("DefaultLocale")
@Composable
fun SummaryCards(totalSavings: Double, totalGoals: Int) {
    // Arguments are positional; the savings card passes a null icon and the goals drawable as its
    // last argument, while the goals card below does the reverse.
    CustomBackgroundCards(
        20.dp,
        12.dp,
        R.drawable.p_totalsavings_bg,
        "%.2f".format(totalSavings),
        "${Constants.currency} ",
        "Total Savings",
        18.sp,
        LocalCustomColors.current.ctextcolor,
        FontWeight.Medium,
        null,
        22.dp,
        110.dp,
        R.drawable.goals
    )
    CustomBackgroundCards(
        20.dp,
        12.dp,
        R.drawable.p_totalgoals_bg,
        totalGoals.toString(),
        "",
        "Total Goals",
        18.sp,
        LocalCustomColors.current.ctextcolor,
        FontWeight.Medium,
        R.drawable.totalgoals_icon,
        22.dp,
        110.dp,
        null
    )
}

/**
 * A pure switch on currentSheetState: each branch draws at most one sheet, and None draws nothing.
 */
@Composable
fun HandleSheets(
    currentSheetState: GoalDashboardSheetState,
    onSheetStateChange: (GoalDashboardSheetState) -> Unit,
    goalTypeItems: List<CardwithText>,
    selectedGoalIndex: Int,
    onTabSelected: (Int) -> Unit,
    flexiJson: Map<String, String>,
    userId: String,
    viewModel: MainViewModel,
    navController: NavHostController
) {
    when (currentSheetState) {
        is GoalDashboardSheetState.ListSheet -> {
            // The items are rebuilt as the mdbcommon CardwithText type this sheet takes, keeping
            // only text and icon, so only the tapped index comes back.
            ListBottomSheet(
                onDismiss = { onSheetStateChange(GoalDashboardSheetState.None) },
                title = "Select Goal Type",
                cards = goalTypeItems.map { com.solravia.mdbcommon.customComponents.CardwithText(it.text, it.icon) },
                onTabSelected = { index ->
                    onTabSelected(index)
                    onSheetStateChange(GoalDashboardSheetState.InputSheet)
                },
                backgroundColor = LocalCustomColors.current.whiteBg
            )
        }

        is GoalDashboardSheetState.InputSheet -> {
            // Indexes directly, so selectedGoalIndex must be within goalTypeItems; an out-of-range
            // index throws during composition.
            val selectedItem = goalTypeItems[selectedGoalIndex]
            InputSheet(
                goalTypeItem = selectedItem,
                flexiJson = flexiJson,
                userId = userId,
                onDismiss = { onSheetStateChange(GoalDashboardSheetState.None) },
                onCreateClick = {
                    // No action needed here
                },
                viewModel = viewModel
            )
        }

        is GoalDashboardSheetState.SuccessSheet -> {
            isParent
            // Ok both closes the sheet and calls viewModel.fetchGoals(); closing by dismissing
            // only resets to None without reloading.
            SuccessSheet(
                onDismiss = { onSheetStateChange(GoalDashboardSheetState.None) },
                onOkClick = {
                    onSheetStateChange(GoalDashboardSheetState.None)
                    viewModel.fetchGoals()
                },
                onFundGoalClick ={},
                isParentUser = isParent,
            )

        }

        is GoalDashboardSheetState.None -> { /* No sheet displayed */
        }
    }
}

/**
 * Builds a GoalData from the two text fields and hands it to viewModel.createGoal when create is
 * tapped; it does not change the sheet state itself.
 */
@Composable
fun InputSheet(
    goalTypeItem: CardwithText,
    flexiJson: Map<String, String>,
    userId: String,
    onDismiss: () -> Unit,
    onCreateClick: () -> Unit,
    viewModel: MainViewModel
) {
    // Both fields are remembered only while this sheet is in composition, so they start empty
    // every time the sheet is reopened.
    val amount = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    InputBottomSheet(
        onDismiss = onDismiss,
        image = goalTypeItem.icon,
        containerColor = LocalCustomColors.current.whiteBg,
        title = goalTypeItem.text,
        goalAmount = amount.value,
        goalDescription = description.value,
        onGoalAmountChanged = { amount.value = it },
        onGoalDescriptionChanged = { description.value = it },
        onCreateClick = {
            viewModel.createGoal(
                GoalData(
                    goalTypeItem.id,
                    goalTypeItem.text,
                    description.value,
                    userId,
                    Constants.currency,
                    amount.value.toDoubleOrNull(),
                    0.0,
                    hashMapOf(
                        "flexiStringField2" to Constants.parentCIF,
                        "flexiStringField3" to "CHILD"
                    ),
                    "1"
                )
            )
            onCreateClick()
        },
        onBackClick = onDismiss,
        availableBalance = Constants.availBal
    )
}

@Composable
fun SuccessSheet(
    onDismiss: () -> Unit,
    onOkClick: () -> Unit,
    onFundGoalClick: () -> Unit,
    isParentUser: Boolean,
) {
    // The message text and its colour both come from isSuccessStatus, so one flag selects between
    // the success and failure versions.
    SuccessBottomSheet(
        "goalCreate_success_lbl",
        "goalCreate_success_btn",
        onDismiss,
        SuccessType.DEFAULT,
        LocalCustomColors.current.whiteBg,
        if (isSuccessStatus) "Goal Created Successfully!" else "Unable to create goal.\n Please try again later!",
        Color(if (isSuccessStatus) 0xFF04A02D else 0xFFDC2626),
        {},
        "Archived Goals",
        "Goals",
        "10",
        "20",
        "You achieved a new milestone!",
        onOkClick,
        "Ok",
        LocalCustomColors.current.primaryBlue,
        null,
        {}
    )
}

@Composable
fun HeaderSection(userId: String) {
    // Draws nothing unless isParent is true; the title then reads, for example, "Sam's Saving
    // Goals" for userId "Sam".
    if (isParent) {
        CustomLabel(
            textInp = "$userId's Saving Goals",
            modifier = Modifier.testTag("titleTextView"),
            textStyle = AppFonts.h9,
            color = LocalCustomColors.current.primaryBlack,
            align = TextAlign.Center,
            maxLines = 2,

            )
    }
}

/**
 * availableWidth is taken as a dp count; with 360 the buttons come out at 151.2dp and 154.8dp,
 * which plus the 4dp spacer fills 310dp.
 */
@Composable
fun ActionButtons(
    availableWidth: Float,
    isEnabled: Boolean,
    onCreateGoalClick: () -> Unit,
    onTransactionHistoryClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only this button follows isEnabled; the transaction history button is always enabled.
        CustomButton(
            onCreateGoalClick,
            isEnabled,
            "Create New Goal",
            LocalCustomColors.current.primaryBlue,
            14.sp,
            AppFonts.h21,
            LocalCustomColors.current.secondaryBlue,
            R.drawable.c_creategoal,
            true,
            false,
            Modifier
                .padding()
                .width((availableWidth * 0.42f).dp)
                .semantics { contentDescription = "goalsDashboard_create_btn" },
            RoundedCornerShape(10.dp),
            32.dp
        )
        Spacer(modifier = Modifier.width(4.dp))
        CustomButton(
            onTransactionHistoryClick,
            true,
            "Transaction History",
            LocalCustomColors.current.primaryBlue,
            14.sp,
            AppFonts.h21,
            LocalCustomColors.current.secondaryBlue,
            R.drawable.c_goalhist,
            true,
            false,
            Modifier
                .padding()
                .width((availableWidth * 0.43f).dp)
                .semantics { contentDescription = "goalsDashboard_transaction_btn" },
            RoundedCornerShape(10.dp),
            32.dp
        )
    }
}
