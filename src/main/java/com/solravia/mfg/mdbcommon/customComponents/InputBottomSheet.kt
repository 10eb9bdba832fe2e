/*
 * A bottom sheet that collects a goal amount and a goal description, checks every keystroke and
 * enables a Create button only when both fields are valid. The caller owns the two field values
 * and receives each edit through its callbacks. validateAmount and validateDescription decide what
 * text to forward and set local MutableState holders for error flags, the amount message and the
 * last accepted text of each field. The composable reads those holders on recomposition to show
 * error lines and to compute whether the button is enabled. Create switches the sheet into a
 * loading state that nothing in this file clears.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mfg.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

import java.util.Locale
import java.util.regex.Pattern

/**
 * goalAmount and goalDescription are controlled values: the fields display exactly what the caller
 * passes back after the change callbacks run, so a value the validators do not forward never
 * appears on screen.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun InputBottomSheet(
    onDismiss: () -> Unit,
    image: String,
    containerColor: Color,
    title: String,
    goalAmount: String,
    goalDescription: String,
    onGoalAmountChanged: (String) -> Unit,
    onGoalDescriptionChanged: (String) -> Unit,
    onCreateClick: () -> Unit,
    onBackClick: () -> Unit,
    availableBalance: String
    ) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state first.
    val sheetstate = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both error flags start false, so a freshly opened sheet shows no messages until the user
    // edits a field.
    val isAmntError = remember { mutableStateOf(false) }
    val isDescError = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val amntErrorMessage = remember { mutableStateOf("") }
    // goalAmntFocus and goalDescFocus hold the last text each validator accepted, or an empty
    // string, and the enabled state of the button is derived from them rather than from the
    // caller's values.
    val goalAmntFocus = remember { mutableStateOf("") }
    val goalDescFocus = remember { mutableStateOf("") }
    // The pattern accepts ASCII letters, digits, apostrophes and spaces, and it also matches the
    // empty string, so emptiness is checked separately in validateDescription.
    val regex = Regex("^[a-zA-Z0-9' ]*$")
    // hasFocus is overwritten during every composition from the two accepted-text holders, so it
    // never keeps a value of its own.
    var hasFocus = remember { mutableStateOf(false) }


    // Loading state
    val isLoading = remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        content = {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = LocalCustomColors.current.whiteBg,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(start = 24.dp, top = 24.dp, bottom = 10.dp, end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title
                Text(
                    text = title,
                    color = LocalCustomColors.current.primaryBlack,
                    style = AppFonts.h5
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Image from base64 data, otherwise a drawable named after the image
                if (isBase64Image(image)) {
                    // Decoding is keyed on the image string, so it runs again only when that
                    // string changes and not on every recomposition.
                    val bitmap = remember(image) { base64ToBitmap(image) }
                    val compressedBitmap = remember(bitmap) {
                        // The decoded bitmap goes through compressBitmap with 100 and is rebuilt
                        // by byteArrayToBitmap; if any step yields null, no image is drawn at all,
                        // not even the fallback icon.
                        bitmap?.let { byteArrayToBitmap(compressBitmap(it, 100)) }
                    }
                    compressedBitmap?.let {
                        Image(
                            painter = BitmapPainter(it.asImageBitmap()),
                            contentDescription = "Base64 Image",
                            modifier = Modifier
                                .wrapContentWidth()
                                .size(80.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                } else {
                    // The drawable name is the part before the first dot in lowercase, for example
                    // "Wallet.png" gives "wallet"; getIdentifier returns 0 when no such drawable
                    // exists.
                    val resId = remember(image) {
                        context.resources.getIdentifier(
                            image.split(".")[0].lowercase(Locale.ROOT),
                            "drawable",
                            context.packageName
                        )
                    }
                    // A zero id falls back to R.drawable.iconswallet, so a non-base64 image name
                    // always produces some icon.
                    Image(
                        painter = painterResource(id = if (resId != 0) resId else R.drawable.iconswallet),
                        contentDescription = "Goal Icon",
                        modifier = Modifier.size(80.dp)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "Goal Amount",
                    textAlign = TextAlign.Start,
                    color = LocalCustomColors.current.primaryDarkBlue,
                    style = AppFonts.h13,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(bottom = 4.dp)
                )
                // Every keystroke goes to validateAmount, which decides whether the caller
                // receives the new text.
                CustomTextField(
                    value = goalAmount,
                    onValueChange =

                    { newValue ->
                        validateAmount(
                            onGoalAmountChanged, goalAmntFocus, isAmntError,
                            amntErrorMessage, newValue
                        )
                        // Pass the validated value up
                    },
                    hintText = "Enter",
                    containerColor = LocalCustomColors.current.textFieldsColor,
                    textColor = LocalCustomColors.current.primaryBlack,
                    cursorColor = LocalCustomColors.current.primaryBlue,
                    placeholderColor = Color.Gray,
                    shape = RoundedCornerShape(10.dp),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Number
                    ),
                    id = "goalAmt_txField"
                )
                // The message comes from amntErrorMessage, which validateAmount sets together with
                // this flag, so it reads either as mandatory or as invalid.
                if (isAmntError.value) {
                    Text(
                        text = amntErrorMessage.value, color = Color.Red, fontSize = 14.sp,
                        modifier = Modifier
                            .align(Alignment.Start), textAlign = TextAlign.Start
                    )
                }


                Spacer(modifier = Modifier.height(16.dp))
                // Goal Field

                Text(
                    text = "Goal Description",
                    textAlign = TextAlign.Start,
                    color = LocalCustomColors.current.primaryDarkBlue,
                    style = AppFonts.h13,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(bottom = 4.dp)

                )
                CustomTextField(
                    value = goalDescription,
                    onValueChange = { newValue ->
                        validateDescription(
                            regex,
                            onGoalDescriptionChanged, goalDescFocus, isDescError, newValue
                        )
                    },
                    hintText = "Enter",
                    containerColor = LocalCustomColors.current.textFieldsColor,
                    textColor = LocalCustomColors.current.primaryBlack,
                    cursorColor = LocalCustomColors.current.primaryBlue,
                    placeholderColor = Color.Gray,
                    shape = RoundedCornerShape(10.dp),
                    fontSize = 16.sp,
                    keyboardOptions = null,
                    id = "goalDesc_txField"
                )
                // The description error flag is true only when the text after validation is empty,
                // so the only message needed is the mandatory one.
                if (isDescError.value) {
                    Text(
                        text = "Goal Description is Mandatory",
                        color = Color.Red,
                        fontSize = 14.sp,
                        modifier = Modifier
                            .align(Alignment.Start),
                        textAlign = TextAlign.Start
                    )
                }


                // Both accepted-text holders must be non-empty, not just one of them, before the
                // button can be enabled.
                val isAnyInputProvided =
                    goalAmntFocus.value.isNotEmpty() && goalDescFocus.value.isNotEmpty()
                // This writes state during composition, and CustomButton below reads hasFocus in
                // the same pass.
                if (isAnyInputProvided) {
                    hasFocus.value = true
                } else {
                    hasFocus.value = false
                }

                Spacer(modifier = Modifier.height(16.dp))


                // For example, an amount of "12" and a description of "Trip" with no errors enable
                // the button; clearing either field, or a description that contains only non-ASCII
                // letters, disables it.
                CustomButton(
                    onClick = {
                        if (!isLoading.value) {
                            isLoading.value = true
                            onCreateClick()
                        }

                    },
                    enabled = hasFocus.value && !isAmntError.value && !isDescError.value && !isLoading.value,
                    text = if (isLoading.value) "Creating..." else "Create",
                    fontSize = 16.sp,
                    enabledContentColor = LocalCustomColors.current.ctextcolor,
                    color = LocalCustomColors.current.primaryBlue,
                    isImageLeft = false,
                    isImageRight = false,
                    modifier = Modifier
                        .width(160.dp)
                        .padding(vertical = 2.dp)
                        .semantics { contentDescription = "goalCreate_btn" },
                    shape = RoundedCornerShape(25.dp),
                    size = 0.dp
                )

                // Loading indicator
                if (isLoading.value) {
                    // The spinner appears under the button for as long as isLoading stays true.
                    Spacer(modifier = Modifier.height(8.dp))
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = LocalCustomColors.current.primaryBlue,
                        strokeWidth = 2.dp
                    )
                }


                Spacer(modifier = Modifier.height(3.dp))
                // Back only calls onBackClick and does not dismiss the sheet by itself.
                TextButton(
                    onClick = { onBackClick() },
                    content = {
                        Text(
                            "Back",
                            textAlign = TextAlign.Center,
                            color = LocalCustomColors.current.primaryBlue,
                            style = AppFonts.h11
                        )
                    }
                )

            }
        },
        sheetState = sheetstate,
        containerColor = containerColor,
        modifier = Modifier.semantics {
            // testTagsAsResourceId exposes test tags in this subtree as resource ids to UI
            // automation tools.
            testTagsAsResourceId = true
        }
    )
}

/**
 * An accepted value is forwarded unchanged; anything else is reduced to letters, digits,
 * apostrophes and spaces before forwarding. For example, "Car!" becomes "Car", which the regex
 * accepts, so it is tracked and no error is shown. "Café" keeps é, so it is shown but fails the
 * regex, which leaves the tracked value empty and the button disabled while no error text appears.
 */
private fun validateDescription(
    regex: Regex,
    onGoalDescriptionChanged: (String) -> Unit,
    goalDescFocus: MutableState<String>,
    isDescError: MutableState<Boolean>,
    newValue: String
) {
    // goalDescFocus tracks only text the regex accepts. An empty value sets the mandatory error.
    if (regex.matches(newValue)) {
        onGoalDescriptionChanged(newValue)
        goalDescFocus.value = newValue
        // Deleting the last character gives an empty string, which the regex still matches, so
        // this is where the mandatory error is raised.
        isDescError.value = newValue.isEmpty()
    } else {
        // isLetterOrDigit also keeps non-ASCII letters and digits, which the regex rejects, so
        // such filtered text is shown but not tracked.
        val filteredText = newValue.filter { char ->
            char.isLetterOrDigit() || char == '\'' || char == ' '

        }
        onGoalDescriptionChanged(filteredText)
        goalDescFocus.value = if (regex.matches(filteredText)) filteredText else ""
        // The error depends only on whether the filtered text is empty, so input made only of
        // rejected characters, such as "!!", clears the field and shows the mandatory error.
        isDescError.value = filteredText.isEmpty()

    }
}

/**
 * Each edit falls into one of four cases: empty, rejected by the pattern, numerically zero or
 * unparseable, and accepted. Only the rejected case skips the callback.
 */
private fun validateAmount(
    onGoalAmountChanged: (String) -> Unit,
    goalAmntFocus: MutableState<String>,
    isAmntError: MutableState<Boolean>,
    amntErrorMessage: MutableState<String>,
    newValue: String
) {

    // The pattern allows digits with at most one dot anywhere, so "12", "12.", ".5" and "." all
    // pass. It is compiled again on every call.
    val regex = Pattern.compile("^\\d*\\.?\\d*\$")

    // An empty amount is forwarded so the field can be cleared, but it raises the mandatory error.
    if (newValue.isEmpty()) {
        onGoalAmountChanged(newValue)
        goalAmntFocus.value = newValue
        isAmntError.value = true
        amntErrorMessage.value = "Goal amount is mandatory"
    } else if (!regex.matcher(newValue).matches()) {
        isAmntError.value = true
        amntErrorMessage.value = "Invalid goal amount"
    } else {
        // "." passes the pattern but gives null here, and "0.00" parses to 0.0; both are shown in
        // the field, but the tracked value is cleared so Create stays disabled.
        val value = newValue.toDoubleOrNull()
        if (value == null || value == 0.0) {
            onGoalAmountChanged(newValue)
            goalAmntFocus.value = ""
            isAmntError.value = true
            amntErrorMessage.value = "Invalid goal amount"
        } else {
            try {
                onGoalAmountChanged(newValue)
                // A positive parse such as "12.5" becomes the tracked value and clears any earlier
                // error and message.
                goalAmntFocus.value = newValue
                isAmntError.value = false
                amntErrorMessage.value = ""
            } catch (e: NumberFormatException) {
                isAmntError.value = true
                amntErrorMessage.value = "Invalid goal amount"
            }
        }
    }
}
