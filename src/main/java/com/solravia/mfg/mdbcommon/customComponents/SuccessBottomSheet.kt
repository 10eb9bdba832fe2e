/*
 * Shows a full-height modal bottom sheet that confirms a success. It stacks a header from
 * CommonHeader, a body chosen by successType, a primary button and an optional text link.
 * SuccessBottomSheet holds the sheet state and the outer Column. CommonHeader only emits spacers,
 * the caller's animation and the message, so it depends on the enclosing Column to stack them
 * vertically. Dismissal and both click actions go straight to caller lambdas, and no state is kept
 * beyond the sheet state.
 */
package com.solravia.mfg.mdbcommon.customComponents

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are marked
 * experimental in Material 3. The idText and id strings become content descriptions on the message
 * text and the main button, which lets tests and accessibility services identify them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuccessBottomSheet(
    idText: String,
    id: String,
    onDismiss: () -> Unit,
    successType: SuccessType,
    containerColor : Color,
    text: String,
    textColor : Color,
    animationContent: @Composable () -> Unit,
    achievedGoalsAmountLabel: String,
    goalsAmountLabel : String,
    achievedGoalAmount : String,
    goalAmount : String,
    notes: String?,
    buttonClick: () -> Unit,
    buttonText : String,
    buttonBackgroundColor: Color,
    fundGoal: String?,
    fundGoalClick: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-expanded
    // stop, and remember keeps the same state across recompositions.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Swipe-down and scrim taps reach the caller only through onDismiss, and this composable keeps
    // no visibility flag of its own.
    ModalBottomSheet(
        modifier = Modifier.semantics {
            // Exposes Compose test tags in this subtree as resource ids, so view-based UI
            // automation can match them.
            testTagsAsResourceId = true
        },
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = containerColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // The trailing header gap differs by branch: DEFAULT leaves 25dp before the button,
            // while both fund variants use 6dp and then add their own content. For example,
            // DEFAULT gives 16+20dp above the animation, 26dp below it, then the message and 25dp
            // before the button.
            when (successType) {
                SuccessType.DEFAULT -> CommonHeader(idText, animationContent, text, textColor, 25.dp)
                SuccessType.WITH_FUND_AMOUNT -> {
                    CommonHeader(idText, animationContent, text, textColor, 6.dp)
                    // Places two evenly spaced columns side by side, with the achieved amount on
                    // the left and the goal amount on the right, each label above its value. Top
                    // alignment keeps a wrapped label from shifting the other column.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = achievedGoalsAmountLabel,
                                color = Color(0xFF046BEF)
                            )

                            Text(
                                text = achievedGoalAmount,
                                color = Color.Black
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = goalsAmountLabel,
                                color = Color(0xFF046BEF)
                            )

                            Text(
                                text =goalAmount,
                                color = Color.Black
                            )
                        }
                    }
                }

                SuccessType.WITH_FUND_DETAIL -> {
                    CommonHeader(idText, animationContent, text, textColor, 6.dp)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(1.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A null notes value skips only this line; the 16dp spacer below still
                        // renders, so the goal label keeps 6+16dp of space under the header.
                        notes?.let {
                            Text(text = notes)
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = goalsAmountLabel,
                            color = Color(0xFF046BEF)
                        )

                        // Unlike the WITH_FUND_AMOUNT branch, this value has no explicit colour
                        // and falls back to the default content colour.
                        Text(
                            text = goalAmount
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }


            // The button has a fixed 200dp width. Its text colour is read from LocalCustomColors
            // at composition time rather than passed in like the background colour.
            Button(
                onClick = buttonClick,
                modifier = Modifier
                    .width(200.dp)
                    .semantics {
                        contentDescription = id
                    },
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonBackgroundColor,
                    contentColor = LocalCustomColors.current.ctextcolor
                )
            ) {
                Text(buttonText, style = AppFonts.h18)
            }


            // The secondary link appears only when fundGoal is non-null; its label is the fundGoal
            // string itself, and clicks go to fundGoalClick. The transparent container makes it
            // read as a link under the main button.
            fundGoal?.let {
                TextButton(
                    onClick = fundGoalClick,
                    modifier = Modifier
                        .width(160.dp)
                        .height(33.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color(0xFF1E3868)
                    )
                ) {
                    Text(
                        text = fundGoal,
                    )
                }
            }
        }
    }
}

/**
 * The shared header is a 20dp gap, the caller-supplied animation, a 26dp gap, the centred message,
 * then a caller-chosen gap. It emits siblings without its own container, so the enclosing Column
 * decides their direction.
 */
@Composable
fun CommonHeader(
    idText: String,
    animationContent: @Composable () -> Unit,
    text: String,
    textColor: Color,
    spacerHeight: Dp
) {
    Spacer(modifier = Modifier.height(20.dp))

    animationContent()

    Spacer(modifier = Modifier.height(26.dp))

    Text(
        text = text,
        modifier = Modifier.semantics {
            contentDescription = idText
        },
        color = textColor,
        textAlign = TextAlign.Center,
        lineHeight = 34.sp,
        style = AppFonts.h9
    )

    // spacerHeight sets the gap before whatever follows, letting each success type tune the
    // spacing before its body or the button.
    Spacer(modifier = Modifier.height(spacerHeight))
}
