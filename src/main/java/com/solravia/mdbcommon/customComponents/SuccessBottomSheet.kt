/*
 * Shows a modal bottom sheet that announces a success. It is built from a shared header composable
 * plus one of three body layouts, chosen by SuccessType. SuccessBottomSheet renders CommonHeader
 * with a gap that depends on the layout, then that layout's content, then a primary button. When
 * fundGoal is non-null, a secondary text button follows. All text, colors and click handlers come
 * from the caller, and the only state held is the sheet state.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Emits its pieces straight into the caller's layout with no container of its own, so it stacks
 * vertically only when called inside a Column, as SuccessBottomSheet does.
 */
@Composable
fun CommonHeader(
    animationContent: @Composable () -> Unit,
    text: String,
    textColor: Color,
    spacing: Dp
) {
    // Fixed margins: 20.dp above the animation and 26.dp between the animation and the text.
    Spacer(Modifier.height(20.dp))
    animationContent()
    Spacer(Modifier.height(26.dp))
    Text(
        text = text,
        color = textColor,
        fontSize = 24.sp,
        textAlign = TextAlign.Center,
        lineHeight = 34.sp
    )
    // Sets the gap to whatever the caller places next. SuccessBottomSheet passes 25.dp when the
    // button follows directly (DEFAULT) and 6.dp when an amount row or notes follow.
    Spacer(Modifier.height(spacing))
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun SuccessBottomSheet(
    onDismiss: () -> Unit,
    successType: SuccessType,
    containerColor: Color,
    text: String,
    textColor: Color,
    animationContent: @Composable () -> Unit,
    achievedGoalsAmountLabel: String,
    goalsAmountLabel: String,
    achievedGoalAmount: String,
    goalAmount: String,
    notes: String?,
    buttonClick: () -> Unit,
    buttonText: String,
    buttonBackgroundColor: Color,
    fundGoal: String?,
    fundGoalClick: () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-height stop. Swiping it away or
    // tapping outside calls onDismiss, and the caller must stop composing this sheet in response.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // testTagsAsResourceId on the sheet exposes test tags in this subtree as resource ids for UI
    // automation tools.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = containerColor,
        sheetState = modalBottomSheetState,
        modifier = Modifier.semantics { testTagsAsResourceId = true }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            // Only the matching branch renders. achievedGoalsAmountLabel and achievedGoalAmount
            // are read only in WITH_FUND_AMOUNT, notes only in WITH_FUND_DETAIL, and DEFAULT reads
            // none of the amount parameters.
            when (successType) {
                SuccessType.DEFAULT -> {
                    CommonHeader(animationContent, text, textColor,25.dp)
                }
                SuccessType.WITH_FUND_AMOUNT -> {
                    CommonHeader(animationContent, text, textColor,6.dp)
                    // Achieved and goal amount row
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // SpaceEvenly puts equal space around the two label/value columns. With
                        // zero horizontal padding, the row spans the parent column's padded width.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(achievedGoalsAmountLabel, color = Color(0xFF046BEF))
                            Text(achievedGoalAmount, color = Color.Black)
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(goalsAmountLabel, color = Color(0xFF046BEF))
                            Text(goalAmount, color = Color.Black)
                        }
                    }

                }
                SuccessType.WITH_FUND_DETAIL -> {
                    CommonHeader(animationContent, text, textColor,6.dp)
                    // Notes and goal amount
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(1.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null notes skips only the text. The 16.dp spacer below still renders,
                        // so the gap above the goal label is the same either way.
                        notes?.let {
                            Text(text = it)}
                        Spacer(Modifier.height(16.dp))
                        Text(goalsAmountLabel, color = Color(0xFF046BEF),)
                        // Uses the default text color, unlike the explicit black used for the
                        // amounts in the WITH_FUND_AMOUNT row.
                        Text(goalAmount)
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
            // Button
            Button(
                onClick = buttonClick,
                modifier = Modifier.width(200.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonBackgroundColor,
                    contentColor = Color.White
                ),
            ) {
                Text(buttonText, fontSize = 14.sp)
            }
            // The secondary action exists only when fundGoal is non-null. The string itself
            // becomes the label, and fundGoalClick fires on tap.
            fundGoal?.let {
                TextButton(
                    onClick = fundGoalClick,
                    modifier = Modifier
                        .width(160.dp)
                        .height(33.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = androidx.compose.ui.graphics.Color.Transparent,
                        contentColor = Color(0xFF1E3868)
                    )
                ) {
                    Text(it)
                }
            }
        }
    }
}
