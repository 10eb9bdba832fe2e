package com.solravia.mfg.mdbcommon.customComponents

import android.annotation.SuppressLint
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Bottom sheet showing the details of a check, with its goal amounts and actions.
 *
 * @param onDismiss Lambda invoked when the bottom sheet is dismissed.
 * @param checkType Type of the check being shown.
 * @param containerColor Background color of the bottom sheet.
 * @param title Title of the Check.
 * @param currencyLabel Label used for the currency.
 * @param achievedGoalsAmountLabel Label for the goal's achieved amount.
 * @param goalsAmountLabel Label for the goal's amount.
 * @param notes Notes or description of the Check.
 * @param notesLabel Label for notes section.
 * @param checkIcon Image of the Check.
 * @param goalIcon Icon for the Check's goal section.
 * @param achievedIcon Icon for the Check's achieved section.
 * @param subtitle Subtitle or secondary description of the Check.
 * @param logo Logo of the Check.
 * @param amountHint Hint for the amount input field.
 * @param onTextInputChanged Lambda for when the amount input changes.
 * @param modifier Modifier for customization of the layout.
 * @param contentColor Color of the content on the bottom sheet.
 * @param iconColor Color for icons on the bottom sheet.
 * @param buttonTitle Title of the main button.
 * @param achievedGoalsAmount The amount currently achieved toward the goal.
 * @param goalsAmount The total target amount for the goal.
 * @param onButtonClick Lambda triggered when the main button is clicked.
 * @param onTextButtonClick Lambda triggered when the text button is clicked.
 * @param onBreakGoalClick Lambda triggered when breaking the goal is requested.
 * @param currency Currency of the amounts.
 */

@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("DefaultLocale")
@Composable
fun DetailsBottomSheet(
    onDismiss: () -> Unit,
    checkType: CheckType,
    containerColor: Color,
    title: String?,
    currencyLabel: String,
    achievedGoalsAmountLabel: String,
    goalsAmountLabel: String,
    notes: String,
    notesLabel: String?,
    checkIcon: Painter?,
    goalIcon: Painter?,
    achievedIcon: Painter?,
    subtitle: String?,
    logo: String,
    amountHint: String?,
    onTextInputChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color?,
    iconColor: Color?,
    buttonTitle: String,
    achievedGoalsAmount: Double,
    goalsAmount: Double,
    onButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
    onBreakGoalClick: () -> Unit,
    currency: String
) {
    // Opens straight to full height; with partial expansion skipped, a swipe down from expanded
    // dismisses the sheet instead of stopping halfway.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Each starts false or empty whenever the sheet enters composition and survives recomposition
    // only while it stays there. The content gets plain values, not setters.
    var isExpanded by remember { mutableStateOf(false) }
    var fundAmount by remember { mutableStateOf("") }
    var goalsInput by remember { mutableStateOf("") }
    var isBreakGoalChecked by remember { mutableStateOf(false) }

    // Scrim tap, swipe down or back only call onDismiss. The caller must stop composing this sheet
    // to remove it. Test tags exposed as resource IDs let UI Automator find tagged nodes, which
    // needs the ExperimentalComposeUiApi opt-in.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        sheetState = state,
        containerColor = containerColor,
    ) {
        // The caller's modifier styles the inner content, not the sheet container, which carries
        // only the test-tag semantics. onDismiss is passed again so actions inside can also close
        // the sheet.
        DetailsBottomSheetContent(
            logo = logo,
            checktype = checkType,
            title = title,
            subtitle = subtitle,
            onButtonClick = onButtonClick,
            buttonTitle = buttonTitle,
            modifier = modifier,
            onTextButtonClick = onTextButtonClick,
            notes = notes,
            contentColor = contentColor,
            iconColor = iconColor,
            notesLabel = notesLabel,
            checkIcon = checkIcon,
            currencyLabel = currencyLabel,
            amountHint = amountHint,
            onTextInputChanged = onTextInputChanged,
            achievedGoalsAmount = achievedGoalsAmount,
            goalsAmount = goalsAmount,
            fundAmount = fundAmount,
            isExpanded = isExpanded,
            goalsInput = goalsInput,
            achievedGoalsAmountLabel = achievedGoalsAmountLabel,
            currency = currency,
            goalsAmountLabel = goalsAmountLabel,
            isBreakGoalChecked = isBreakGoalChecked,
            goalIcon = goalIcon,
            achievedIcon = achievedIcon,
            onDismiss = onDismiss,
            onBreakGoalClick = onBreakGoalClick
        )
    }
}
