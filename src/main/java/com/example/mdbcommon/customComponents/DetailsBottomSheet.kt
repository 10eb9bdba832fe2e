/*
 * Shows a modal bottom sheet with goal or fund details, laid out one of two ways depending on
 * checkType. The WITH_GOAL_AMOUNT layout adds a numeric amount field and two side-by-side amount
 * columns. The field's text is kept in local state, and each edit is passed to onTextInputChanged.
 * The WITHOUT_GOAL_AMOUNT layout shows an optional close icon, notes and an extra red row. In both
 * layouts the buttons only call back to the caller, and the sheet is dismissed through onDismiss.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * All labels and amounts are shown exactly as passed, with no formatting. titleLabel and closeIcon
 * are the only nullable inputs; when either is null its element is left out rather than shown
 * empty.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun DetailsBottomSheet(
    onDismiss: () -> Unit,
    checkType: CheckType,
    containerColor: Color,
    fundAmountLabel: String,
    currencyLabel: String,

    archivedGoalsAmountLabel: String,
    goalsAmountLabel: String,

    notes: String,

    seeTransactionLabel: String,
    breakGoalsLabel: String,

    //if this is null hide close button
    closeIcon: Painter?,
    titleLabel: String?,
    logo: Painter,
    buttonTitle: String,

    archivedGoalAmount: String,
    goalAmount: String,
    onTextInputChanged: (String) -> Unit,

    onButtonClick: () -> Unit,
    onCancelClick: () -> Unit,


    ) {
    // skipPartiallyExpanded = true opens the sheet fully expanded, with no half-height stop.
    // Swiping down takes it straight to hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The field's value is remembered across recompositions and always starts empty, so the caller
    // can't prefill it. TextFieldValue also keeps the cursor and selection, which a plain String
    // would lose on each edit. The value is discarded when the sheet leaves composition.
    val text = remember {
        mutableStateOf(TextFieldValue(""))
    }
    ModalBottomSheet(
        modifier = Modifier.semantics {
            // Test tags inside the sheet are exposed as resource IDs, so UI Automator style tests
            // can find them by ID.
            testTagsAsResourceId = true
        },
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = containerColor,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Picks one of two layouts. The same logo, title and fundAmountLabel appear in both,
            // but in a different order and style.
            when (checkType) {
                CheckType.WITH_GOAL_AMOUNT -> {
                    // In this branch the title comes before the logo and uses 14sp bold. The other
                    // branch places it after the logo at the default size.
                    titleLabel?.let {
                        Text(
                            text = it,
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp
                        )
                    }
                    Image(
                        modifier = Modifier
                            .size(100.dp)
                            .padding(8.dp),
                        painter = logo,
                        contentDescription = "Logo"
                    )


                    Text(text = fundAmountLabel, color = Color.Blue)


                    //currency and amount
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top

                    ) {
                        // The Row measures its children in order without weights. After this 140dp
                        // spacer and the currency label, the TextField's fillMaxWidth takes all
                        // remaining width, so the Center arrangement has no spare space to use.
                        Spacer(modifier = Modifier.width(140.dp))
                        // The 18dp vertical padding pushes the small currency label down from the
                        // Row's top alignment, so it sits nearer the field's larger text.
                        Text(
                            modifier = Modifier.padding(vertical = 18.dp),
                            text = currencyLabel,
                            color = Color.Black,
                            fontSize = 10.sp
                        )
                        // KeyboardType.Number only asks for a numeric soft keyboard. It does not
                        // filter pasted or hardware-keyboard input, so onTextInputChanged can
                        // receive non-digit text, or an empty string when the field is cleared.
                        TextField(
                            modifier = Modifier.fillMaxWidth(),

                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = KeyboardType.Number
                            ),

                            textStyle = TextStyle(
                                color = Color.Black,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            ),
                            value = text.value,
                            onValueChange = {
                                text.value = it
                                onTextInputChanged(it.text)
                            },
                            // Background
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = Color.Black,
                                // Background color for focused state
                                focusedContainerColor = Color.Transparent,
                                // Background color for unfocused state
                                unfocusedContainerColor = Color.Transparent,
                                cursorColor = Color.Black,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent
                            ),
                            placeholder = { Text("Enter distance in meters") },

                        )
                    }

                    //amounts Column
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // SpaceEvenly on the parent Row spreads this column and the goal column
                        // with equal gaps around them. Each column stacks a blue label over a
                        // black value.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = archivedGoalsAmountLabel, color = Color.Blue,

                                )
                            Text(
                                text = archivedGoalAmount, color = Color.Black,
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = goalsAmountLabel, color = Color.Blue
                            )
                            Text(
                                text = goalAmount,
                                color = Color.Black
                            )
                        }
                    }



                    // The 160dp width matches the button below, so the two line up under the
                    // centered content.
                    Button(
                        onClick = onButtonClick,
                        modifier = Modifier
                            .width(160.dp)
                            .padding(vertical = 10.dp)

                    ) {
                        Text(text = buttonTitle)
                    }
                    // A transparent container with blue content makes this button look like a
                    // link. It calls onCancelClick, and its text is fixed rather than taken from
                    // seeTransactionLabel.
                    Button(
                        onClick = onCancelClick,


                        modifier = Modifier
                            .width(160.dp),

                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color.Blue
                        ),
                        content = {
                            Text(text = "See Transactions")
                        }

                    )
                }
                // This layout has no text input, so onTextInputChanged, archivedGoalAmount and
                // goalAmount go unused here.
                CheckType.WITHOUT_GOAL_AMOUNT -> {
                    // Arrangement.End puts the close icon at the right edge. When closeIcon is
                    // null the Row stays empty.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The close icon appears only in this branch. The WITH_GOAL_AMOUNT layout
                        // ignores closeIcon even when it is non-null.
                        closeIcon?.let {

                            IconButton(
                                onClick = { },

                                ) {

                                Image(
                                    painter = it,
                                    contentDescription = "Right Logo"
                                )
                            }

                        }
                    }
                    Image(
                        modifier = Modifier
                            .size(100.dp)
                            .padding(8.dp),
                        painter = logo,
                        contentDescription = "Logo"
                    )
                    // Here the title follows the logo and uses the default font size.
                    // fundAmountLabel below is bold, unlike its plain blue form in the other
                    // branch.
                    titleLabel?.let { Text(text = it, fontWeight = FontWeight.Bold) }
                    Text(
                        text = fundAmountLabel,
                        color = Color.Blue,
                        fontWeight = FontWeight.Bold
                    )

                    // notes is shown only in this branch, in gray.
                    Text(text = notes, color = Color.Gray)

                    // Calls the same onButtonClick as the primary button in the other branch, so
                    // the caller can't tell which layout it came from.
                    Button(
                        onClick = onButtonClick,
                        modifier = Modifier
                            .width(160.dp)
                            .padding(vertical = 10.dp)
                    ) {
                        Text(text = buttonTitle)
                    }


                    // This uses seeTransactionLabel for its text. Like the link-style button in
                    // the other branch, it calls onCancelClick. The 33dp height keeps it lower
                    // than the primary button above it.
                    TextButton(
                        onClick = onCancelClick,

                        modifier = Modifier
                            .width(160.dp)
                            .height(33.dp),

                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color.Blue
                        ),
                        content = {
                            Text(text = seeTransactionLabel)
                        }

                    )

                    // The 120dp horizontal contentPadding applies on both sides. This leaves the
                    // inner Row 240dp less than the button's width to hold the icon and label.
                    Button(
                        onClick = { },
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                        contentPadding = PaddingValues(horizontal = 120.dp, vertical = 2.dp)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The icon reuses the logo painter with a red tint. The tint recolors
                            // every non-transparent pixel, so the logo's shape is drawn in solid
                            // red.
                            Icon(
                                painter = logo,
                                contentDescription = "Block Icon",
                                modifier = Modifier.size(24.dp),
                                tint = Color.Red
                            )
                            // breakGoalsLabel appears only in this branch, in red at 16sp next to
                            // the tinted icon.
                            Text(
                                text = breakGoalsLabel,
                                color = Color.Red,
                                fontSize = 16.sp
                            )
                        }
                    }
                }
            }

        }
    }
}
