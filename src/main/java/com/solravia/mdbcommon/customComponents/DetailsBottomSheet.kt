/*
 * Shows a full-height modal bottom sheet with goal details in one of two layouts, chosen by
 * checkType. In the amount-entry layout, each edit to the input is checked against the gap between
 * the achieved and target amounts. Accepted text is stored locally and forwarded through
 * onTextInputChanged. Rejected text clears the field and shows an error, and the confirm button is
 * enabled only while an accepted amount is held. The summary layout shows an achieved badge, texts
 * and optional actions wired to the caller's callbacks. Both layouts draw a logo resolved from a
 * file name, falling back to a bundled icon.
 */
package com.solravia.mdbcommon.customComponents

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R
import java.util.regex.Pattern


/**
 * The suppression covers the String.format calls below, which use the device's default locale, so
 * the two-decimal amounts may show a comma as the decimal separator in some locales.
 */
@SuppressLint("DefaultLocale")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun DetailsBottomSheet(
    testTag:String = "details_bottomsheet",
    onDismiss: () -> Unit,
    checkType: CheckType,
    sheetColor: Color,
    fundAmountLabel: String?,
    currencyLabel: String,
    achievedGoalsAmountLabel: String,
    goalsAmountLabel: String,
    notes: String,
    seeTransactionLabel: String?,
    breakGoalsLogo: Painter?,
    closeIcon: Painter?,
    achievedIcon: Painter?,
    titleLabel: String?,
    logo: String,
    textInput: String?,
    onTextInputChanged: (String) -> Unit,
    buttonModifier: Modifier = Modifier,
    buttonBackgroundColor: Color?,
    textColor: Color?,
    buttonTitle: String,
    achievedGoalAmount: Double,
    goalAmount: Double,
    onButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
    onBreakGoalClick: () -> Unit,
) {
    // Skipping the partially expanded state opens the sheet straight to full height, so the input
    // and buttons are visible without a second drag.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The error flag and message are written only by validateAmount, and the message is drawn only
    // while the flag is true.
    var showErrorAmnt by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }
    // The text field displays amntChange, not textInput. Every rejected edit resets it to empty,
    // so one invalid keystroke clears the whole entry rather than just dropping the last
    // character.
    var amntChange by remember { mutableStateOf("") }
    // This state uses remember rather than rememberSaveable, so a typed amount and any error are
    // lost if the sheet is recreated, for example on rotation.
    var isValid by remember { mutableStateOf(false) }

    // onDismiss runs for a swipe-down or an outside tap, and the close icon in the summary layout
    // calls it too.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag(testTag).semantics {
            // This exposes testTag as a view resource id, so UI Automator tests can locate the
            // sheet by that tag.
            testTagsAsResourceId = true
        },
        sheetState = sheetState,
        containerColor = sheetColor,
    ) {
        // The 1dp padding keeps content nearly edge to edge, and children are centred horizontally
        // unless they set their own alignment.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The context is read here because getIdentifier needs its resources and package name.
            val context = LocalContext.current
            // Resolve the logo file name to a drawable resource, falling back to the default icon
            var resourceId = remember(logo) {
                val resources = context.resources
                // The extension is stripped and the name lowercased to match drawable naming, so
                // "Wallet.PNG" becomes "wallet". A name with no dot is used whole.
                val logoFix = logo.substringBefore(".").lowercase()
                // getIdentifier returns 0 when no drawable has that name. Keying remember on logo
                // makes the lookup rerun only when logo changes.
                resources.getIdentifier(logoFix, "drawable", context.packageName)
            }
            // The fallback runs outside remember on every composition, so an unknown logo renders
            // iconswallet instead of passing id 0 to painterResource.
            if (resourceId == 0) {
                resourceId = R.drawable.iconswallet
            }

            // The state declared above is shared by both branches, but only the amount-entry
            // branch reads or writes it.
            when (checkType) {
                CheckType.WITH_GOAL_AMOUNT -> {
                    Spacer(modifier = Modifier.height(16.dp))
                    titleLabel?.let {
                        Text(
                            it,
                            modifier = Modifier.padding(horizontal = 25.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 34.sp
                        )
                    }
                    Image(
                        painter = painterResource( resourceId),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .size(100.dp)
                            .padding(2.dp)
                    )
                    // Label & Input
                    fundAmountLabel?.let { Text(it, color = Color(0xFF046BEF)) }
                    // The 150dp spacer together with the centred arrangement pushes the currency
                    // label and the input toward the right of the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 2.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.width(150.dp))
                        Text(
                            currencyLabel, modifier = Modifier.padding(vertical = 24.dp),
                            color = Color.Black,
                            fontSize = 14.sp
                        )
                        // The input is composed only when textInput is non-null, but the text it
                        // shows comes from amntChange.
                        textInput?.let { initialText ->
                            // Validates the entered amount against the remaining goal amount
                            val validateAmount: (String) -> Unit = remember(onTextInputChanged, achievedGoalAmount, goalAmount) {
                                { newValue: String ->
                                    val numericPattern = Pattern.compile("^\\d*\\.?\\d*$")
                                    // Checks run in this order: empty, non-numeric, then over the
                                    // goal. The first failure wins, and each failure clears
                                    // amntChange and sends "" to the caller, so the parent never
                                    // holds a rejected value.
                                    if (newValue.isEmpty()) {
                                        amntChange = ""
                                        showErrorAmnt = true
                                        errorMessage = "Goal amount is mandatory"
                                        onTextInputChanged.invoke("")
                                    } else if (!numericPattern.matcher(newValue).matches()) {
                                        // The pattern allows only digits with at most one dot. So
                                        // "12.5" and ".5" pass, while "-5", "1,000" and "1.2.3"
                                        // are reported here as invalid.
                                        amntChange = ""
                                        showErrorAmnt = true
                                        errorMessage = "Invalid goal amount"
                                        onTextInputChanged.invoke("")
                                    } else {
                                        // Text the pattern accepts but that cannot be parsed, such
                                        // as a lone ".", becomes Double.MAX_VALUE and is therefore
                                        // reported as exceeding the goal.
                                        val enteredAmount = newValue.toDoubleOrNull() ?: Double.MAX_VALUE
                                        // Reaching the goal exactly is allowed. With goalAmount
                                        // 1000 and achievedGoalAmount 800, "200" sums to 1000 and
                                        // is accepted, while "250" sums to 1050 and is rejected.
                                        if (enteredAmount + achievedGoalAmount > goalAmount) {
                                            amntChange = ""
                                            showErrorAmnt = true
                                            errorMessage = "Exceeds the goal amount"
                                            onTextInputChanged.invoke("")
                                        } else {
                                            try {
                                                // Accepted text is kept exactly as typed, not
                                                // normalised, so "007.50" is displayed and forwarded
                                                // to onTextInputChanged unchanged.
                                                amntChange = newValue
                                                showErrorAmnt = false
                                                errorMessage = ""
                                                onTextInputChanged.invoke(newValue)
                                            } catch (e: NumberFormatException) {
                                                amntChange = ""
                                                showErrorAmnt = true
                                                errorMessage = "Invalid goal amount"
                                                onTextInputChanged.invoke("")
                                            }
                                        }
                                    }
                                }
                            }
                            // The number keyboard only suggests digits. Pasted or hardware-typed
                            // text still passes through validateAmount before it can appear.
                            TextField(
                                value = amntChange,
                                onValueChange = validateAmount,
                                modifier = Modifier.fillMaxWidth(),
                                textStyle = TextStyle(
                                    color = Color.Black,
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                ),
                                placeholder = {
                                    Text(
                                        text = "Goal Amount",
                                        style = TextStyle(
                                            color = Color.Black,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            textAlign = TextAlign.Left
                                        )
                                    )
                                },
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    keyboardType = KeyboardType.Number
                                ),
                                colors = TextFieldDefaults.colors(
                                    focusedTextColor = Color.Black,
                                    focusedContainerColor = Color.Transparent,
                                    unfocusedContainerColor = Color.Transparent,
                                    cursorColor = Color.Black,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    disabledIndicatorColor = Color.Transparent,
                                )
                            )
                        }
                    }

                    // The error sits below the input row and disappears as soon as an edit is
                    // accepted, because that path clears the flag.
                    if (showErrorAmnt) {
                        Text(
                            text = errorMessage,
                            color = Color.Red,
                            fontSize = 14.sp,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Start
                        )
                    }

                    // Achieved and Goals amounts
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(achievedGoalsAmountLabel, color = Color(0xFF046BEF))
                            // Both amounts are rounded to two decimals and prefixed with
                            // currencyLabel, so 1234.567 shows as 1234.57.
                            Text(
                                "$currencyLabel ${
                                    String.format(
                                        "%.2f",
                                        achievedGoalAmount
                                    )
                                }",
                                color = Color.Black
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(goalsAmountLabel, color = Color(0xFF046BEF))
                            // The goal is formatted the same way as the achieved amount, so the
                            // two figures line up.
                            Text("$currencyLabel ${String.format("%.2f", goalAmount)}", color = Color.Black)
                        }
                    }

                    // Set button
                    isValid = amntChange.isNotEmpty()
                  // isValid is recomputed from amntChange on every recomposition just before this
                  // button, so the button is enabled exactly while an accepted amount is held.
                  // onButtonClick takes no value, so the caller must use what onTextInputChanged
                  // last delivered.
                  CustomButton(
                        onClick = onButtonClick,
                        enabled = isValid,
                        text = buttonTitle,
                        contentColor = Color.White,
                        textSize = 16.sp,
                        containerColor = Color(0xFF1E3868),
                        modifier = buttonModifier,
                        shape = RoundedCornerShape(25.dp),)

                    // Cancel button
                    Button(
                        onClick = onTextButtonClick,
                        modifier = Modifier.width(160.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color(0xFF046BEF)
                        ),
                        content = { Text("Cancel") }
                    )
                }

                // The summary layout has no input or validation. It shows the badge, logo, close
                // icon and texts, then the actions.
                CheckType.WITHOUT_GOAL_AMOUNT -> {
                    // The row holds the badge column, then the logo, which takes the leftover
                    // width through weight(1f), then the close icon aligned to the top.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // When achievedIcon is null, a 60dp spacer replaces the badge so the
                        // column keeps its height and the logo does not shift.
                        Column(
                            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                            horizontalAlignment = Alignment.Start) {
                            // Achieved Icon and Text
                            achievedIcon?.let {
                                Image(
                                    painter = it,
                                    contentDescription = "Achieved Icon",
                                    modifier = Modifier
                                        .size(30.dp)
                                        .padding(4.dp)
                                        .align(Alignment.CenterHorizontally),
                                )
                                Text(
                                    "Achieved!",
                                    modifier = Modifier
                                        .background(Color(0xFFE5F4E8), RoundedCornerShape(16.dp))
                                        .padding(horizontal = 3.dp, vertical = 1.dp),
                                    color = Color(0xFF01BF1D),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }?: Spacer(modifier = Modifier.height(60.dp))
                        }
                        // Logo Image
                        Image(
                            painter = painterResource(resourceId),
                            contentDescription = "Logo",
                            modifier = Modifier
                                .padding(top = 25.dp)
                                .size(100.dp)
                                .weight(1f)
                                .align(Alignment.CenterVertically)
                        )
                        //CloseIcon
                        closeIcon?.let {
                            // The close icon appears only when closeIcon is supplied. It calls
                            // onDismiss, the same callback as swiping the sheet away.
                            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.Top)) {
                                Image(
                                    painter = it,
                                    contentDescription = "Close Icon",
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                        }
                    }
                    // Label Title
                    titleLabel?.let {
                        // Here the title uses the default font size, unlike the 14sp title in the
                        // amount-entry layout.
                        Text(
                            it,
                            modifier = Modifier
                                .padding(horizontal = 25.dp),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 34.sp
                        )
                    }
                    // Amount Label
                    fundAmountLabel?.let {
                        // fundAmountLabel is printed as given after the currency, with no number
                        // formatting, unlike the two-decimal amounts in the amount-entry layout.
                        Text(
                            "$currencyLabel $it",
                            color = Color(0xFF1E3868),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Notes Area
                    Text(notes, color = Color(0xFF666666))

                    // Label & CTA
                    Button(
                        onClick = onButtonClick,
                        modifier = buttonModifier,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = buttonBackgroundColor ?: Color.Transparent,
                            contentColor = textColor ?: Color.Black,
                        ),
                        content = { Text(text = buttonTitle, fontSize = 15.sp) }
                    )

                    // Text Button
                    seeTransactionLabel?.let {
                        // This button appears only when seeTransactionLabel is given, and it
                        // shares onTextButtonClick with Cancel in the other layout. The main
                        // button above is always shown, and it falls back to a transparent
                        // background and black text when no colors are passed.
                        TextButton(
                            onClick = onTextButtonClick,
                            modifier = Modifier
                                .width(160.dp)
                                .height(33.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                contentColor = Color(0xFF1E3868)
                            ),
                            content = { Text(it) }
                        )
                    }

                    // Break Goal Button
                    breakGoalsLogo?.let {
                        // Break Goal is drawn only when breakGoalsLogo is supplied, so without
                        // that icon onBreakGoalClick cannot be triggered from this sheet.
                        Button(
                            onClick = onBreakGoalClick,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                            ),
                            content = {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The red tint recolours whatever painter is passed in, so it
                                    // matches the red label beside it.
                                    Icon(
                                        painter = it,
                                        contentDescription = "Block Icon",
                                        modifier = Modifier.size(18.dp),
                                        tint = Color.Red
                                    )
                                    Text(
                                        text = "Break Goal",
                                        modifier = Modifier.padding(start = 4.dp),
                                        color = Color.Red,
                                        fontSize = 14.sp
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
