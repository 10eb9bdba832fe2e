/*
 * Shows a full-height modal bottom sheet confirming a success, with a body chosen by a SuccessType
 * value. Each branch starts with CommonHeader (icon, title, spacing). WITH_FUND_AMOUNT adds two
 * label/amount columns side by side, and WITH_FUND_DETAIL stacks optional notes above one
 * label/amount pair. A dismiss button always follows, wired to the same onDismiss that the sheet
 * calls on swipe-down or an outside tap. An optional fundGoal text button comes last, and the
 * caller keeps the sheet visible by keeping it in composition.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-ins cover the experimental Material3 sheet APIs and the experimental
 * testTagsAsResourceId semantics property.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun SuccessBottomSheet(
    onDismiss: () -> Unit,
    successType: SuccessType,
    containerColor: Color,
    text: String,
    textColor: Color,
    painter: Painter,
    archivedGoalsAmountLabel: String,//todo replace with actual
    goalsAmountLabel: String,//todo replace with actual
    archivedGoalAmount: String,//todo replace with actual
    goalAmount: String,//todo replace use actual
    notes: String?,//todo replace use actual
    buttonText: String,
    buttonBackgroundColor: Color,
    fundGoal: String?
) {

    // skipPartiallyExpanded makes the sheet open fully and go straight from expanded to hidden,
    // with no half-height stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss, modifier = Modifier.semantics {
            // Exposes test tags set on descendants as resource ids, so tools outside Compose
            // tests, such as UI Automator, can find them.
            testTagsAsResourceId = true
        }, sheetState = sheetState,
        containerColor = containerColor
    ) {
        // fillMaxWidth is what lets CenterHorizontally center the header, body and buttons across
        // the whole sheet width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the chosen branch is emitted, and inputs it does not read are ignored; for
            // example, DEFAULT ignores all four label/amount strings and notes.
            when (successType) {
                SuccessType.DEFAULT -> {
                    CommonHeader(painter, text, textColor)
                }

                // SpaceEvenly puts equal gaps before, between and after the archived and current
                // columns, and Top alignment keeps the two labels level if one column grows
                // taller.
                SuccessType.WITH_FUND_AMOUNT -> {
                    CommonHeader(painter, text, textColor)
                    //todo make proper layout, change colors and padding
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {
                        //archived goal
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            //left
                            //todo wrap with testTag(CommonTags.GOAL_LABEL) ?

                            Text(
                                text = archivedGoalsAmountLabel,
                                color = Color.Blue//todo replace with actual,
                            )
                            //todo wrap with testTag(CommonTags.GOAL_AMOUNT) ?

                            Text(
                                text = archivedGoalAmount,//todo replace with actual
                                color = Color.Black
                            )
                        }
                        //current goal
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            //todo wrap with testTag(CommonTags.GOAL_LABEL) ?

                            Text(
                                text = goalsAmountLabel,//todo replace with actual,
                                color = Color.Blue
                            )
                            //todo wrap with testTag(CommonTags.GOAL_AMOUNT) ?

                            Text(
                                text = goalAmount,//todo replace with actual,
                                color = Color.Black,
                            )
                        }
                    }
                }

                // Only the current goal's label and amount appear here; the archived values are
                // not read in this branch.
                SuccessType.WITH_FUND_DETAIL -> {
                    CommonHeader(painter, text, textColor)
                    //todo make proper layout, change colors and padding
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(1.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        //fund details
                        //todo wrap with at testTag(SuccessTags.FUND_DETAILS)
                        if (notes != null) {
                            // When notes is null this Text is skipped, but the following spacer
                            // still keeps the label 16dp below the header.
                            Text(text = notes)
                        }
                        //todo wrap with testTag(CommonTags.GOAL_LABEL)
                        Spacer(Modifier.height(16.dp))

                        Text(
                            text = goalsAmountLabel,//todo replace with actual,
                            color = Color.Blue
                        )
                        //todo wrap with testTag(CommonTags.GOAL_AMOUNT)
                        Text(
                            text = goalAmount,//todo replace with actual,
                        )
                        // The trailing spacer separates the amount from the button emitted after
                        // the when.
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
            // Placing the button after the when makes every success type end with it; its width
            // stays fixed at 200dp regardless of buttonText length.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .width(200.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonBackgroundColor, contentColor = Color.White
                )
            ) {
                Text(text = buttonText)
            }
            // A null fundGoal removes the text button entirely, while an empty string still shows
            // an empty 160 by 33dp button.
            if (fundGoal != null) {

                // The empty onClick gives press feedback without any action, and the transparent
                // container with blue content makes it look like a link.
                TextButton(
                    onClick = { },// not clickable
                    modifier = Modifier
                        .width(160.dp)
                        .height(33.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.Blue
                    )
                ) {
                    Text(text = fundGoal) //todo replace with actual
                }
            }
        }
    }
}

/**
 * Emits its children straight into the caller's layout without a wrapping container, so inside the
 * sheet's Column they stack vertically and take that Column's centering.
 */
@Composable
fun CommonHeader(painter: Painter, text: String, textColor: Color) {
    // The painter is scaled into a 40dp box and clipped to a circle, so the corners of a square
    // image are cropped away.
    Image(
        painter = painter,//todo replace with actual
        contentDescription = "GridImage",
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        //todo wrap with testTag(CommonTags.HEADER_LABEL),
        text = text,//todo replace with actual
        color = textColor,//todo replace with actual
        fontSize = 24.sp,
    )

    // The trailing spacer gives every branch the same 16dp gap between the header and the content
    // below it.
    Spacer(modifier = Modifier.height(16.dp))

}
