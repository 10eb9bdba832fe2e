/*
 * Compose building blocks for a password-management screen: a bottom-anchored next/cancel button
 * pair, a centred caption, masked password and confirm-password fields, a password-rule caption
 * and a read-only username display. The input fields are hoisted: the text shown comes from the
 * caller's value argument, and each accepted edit is passed back through onTextChange, so the
 * caller must feed the new string back in for the field to change. Both inputs drop any edit
 * longer than maxLength, and passwordConditions prints its own min and max defaults, so a caller
 * that changes one limit should pass matching values to both. Colours come from R.color resources,
 * LocalCustomColors or fixed Color values, and text styles come from AppFonts.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors

/**
 * Places a primary next button and a flat cancel button at the bottom of the available space;
 * nextId and cancelId become the buttons' accessibility content descriptions, so tests and screen
 * readers can find each button by those strings.
 */
@Composable
fun EnableButton(
    nextId: String,
    cancelId: String,
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit,
    enabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted Spacer takes all leftover height in the full-size Column, which pushes both
        // buttons to the bottom, just above the 20 dp bottom padding.
        Spacer(modifier = Modifier.weight(1f))
        // Only the next button takes the enabled flag, and its container colour switches between
        // primaryBlue and disablebgColor with that flag; the cancel button has no enabled argument
        // and stays clickable.
        Button(
            onClick = onNextClick,
            modifier = Modifier
                .semantics { contentDescription = nextId }
                .fillMaxWidth()
                .padding(start = 80.dp, end = 80.dp),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) colorResource(R.color.primaryBlue) else colorResource(
                    R.color.disablebgColor
                ),
                contentColor = colorResource(R.color.disableTextColor)
            )
        ) {}
        // A transparent container and zero default elevation make cancel look like a flat text
        // button tinted primaryBlue; its 50 dp side padding makes it wider than the next button,
        // which has 80 dp.
        Button(
            onClick = onCancelClick,
            modifier = Modifier
                .semantics { contentDescription = cancelId }
                .fillMaxWidth()
                .padding(start = 50.dp, end = 50.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(R.color.primaryBlue)
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp
            )
        ) {}
    }
}

/**
 * Same layout and colours as the overload above, but the content descriptions are fixed
 * manage-child-password strings instead of caller-supplied ids.
 */
@Composable
fun EnableButton(
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit,
    enabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // Its content description is the fixed next-button string, so every use of this overload
        // shares the same accessibility identifier.
        Button(
            onClick = onNextClick,
            modifier = Modifier
                .semantics { contentDescription = "manageChildPassword_next_btn" }
                .fillMaxWidth()
                .padding(start = 80.dp, end = 80.dp),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) colorResource(R.color.primaryBlue) else colorResource(
                    R.color.disablebgColor
                ),
                contentColor = colorResource(R.color.disableTextColor)
            ),
        ) {
        }

        // Its content description is the fixed cancel-button string; the styling matches the
        // cancel button in the overload with ids.
        Button(
            onClick = onCancelClick,
            modifier = Modifier
                .semantics { contentDescription = "manageChildPassword_cancel_btn" }
                .fillMaxWidth()
                .padding(start = 50.dp, end = 50.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(R.color.primaryBlue)
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 0.dp
            )
        ) {
        }
    }
}

/**
 * Shows text as one centred caption in the h6 style, with 20 dp padding around the column; id
 * serves only as the caption's content description.
 */
@Composable
fun PasswordInputField(id: String, text: String) {
    val font = FontFamily(Font(R.font.outfitmedium))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = text,
            modifier = Modifier
                .padding(5.dp)
                .semantics { contentDescription = id },
            color = localCustomColors.current.primaryBlack,
            textAlign = TextAlign.Center,
            style = AppFonts.h6
        )
    }

}

/**
 * Masked confirm-password field. By default it accepts at most 19 characters, and it reports each
 * accepted edit through onTextChange.
 */
@Composable
fun UserConfrimPasswordInputField(
    maxLength: Int = 19,
    confirmPassword: String,
    label: String, onTextChange: (String) -> Unit,
    password: String
) {
    // These remembered values start empty and are updated on each accepted edit, but the TextField
    // below displays confirmPassword, so what appears on screen is whatever the caller passes
    // back.
    val confirmPasswordState = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // Password Input
        Text(
            text = label,
            modifier = Modifier.padding(start = 5.dp),
            color = localCustomColors.current.primaryDarkBlue,
            style = AppFonts.h18
        )

        // An edit longer than maxLength is ignored as a whole, not truncated; with the default of
        // 19, pasting 20 characters leaves both the field and the caller's state unchanged.
        TextField(
            value = confirmPassword,
            onValueChange = { newValue ->
                if (newValue.length <= maxLength) {
                    confirmPasswordState.value = newValue
                    // The caller is notified only for edits within the limit, so its state never
                    // receives a string longer than maxLength from this field.
                    onTextChange(newValue)
                    // Mismatch is decided by exact string equality with the password argument of
                    // the current composition; with password "abc12345", typing "abc1234" stores
                    // the message, and typing the final 5 resets it to empty.
                    errorMessage.value =
                        if (newValue != password) "Password doesn't match" else ""

                }
            },
            modifier = Modifier
                .padding(start = 6.dp, end = 10.dp, top = 8.dp, bottom = 0.dp)
                .semantics { contentDescription = "manage child password confirm password text field" }
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(10.dp)
                )
                .height(50.dp),

            placeholder = {},
            visualTransformation = PasswordVisualTransformation(),
            shape = RoundedCornerShape(10.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = localCustomColors.current.primaryBlack,
                focusedContainerColor = localCustomColors.current.whiteBg,
                unfocusedContainerColor = localCustomColors.current.whiteBg,
                disabledContainerColor = localCustomColors.current.whiteBg,
                errorContainerColor = localCustomColors.current.whiteBg,
                cursorColor = localCustomColors.current.primaryBlack,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )

    }
}

/**
 * Password field with a trailing icon that lets the user reveal or mask the text; like the confirm
 * field, it displays password and forwards only edits of at most maxLength characters.
 */
@Composable
fun UserPasswordInputField(
    maxLength: Int = 19,
    password: String,
    label: String, onTextChange: (String) -> Unit
) {

    val passwordState = remember { mutableStateOf("") }
    // Visibility is local UI state that survives recomposition but goes back to masked when this
    // composable leaves the composition.
    val isPasswordVisible = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // Password Input
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp)
                .semantics { contentDescription = "manage_password_new_password" },
            color = localCustomColors.current.primaryDarkBlue,
            style = AppFonts.h18
        )
        // Computed again on every recomposition, so flipping isPasswordVisible swaps straight
        // between plain text and masked dots.
        val visualTransformation =
            if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation()

        // The same whole-edit length rule as the confirm field applies: with the default maxLength
        // of 19, a 20-character paste is dropped and onTextChange is not called.
        TextField(
            value = password,
            onValueChange = { newValue ->
                if (newValue.length <= maxLength) {
                    passwordState.value = newValue
                    onTextChange(newValue)
                }
            },
            modifier = Modifier
                .padding(start = 6.dp, end = 10.dp, top = 8.dp, bottom = 0.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(10.dp)
                )
                .height(48.dp),

            placeholder = {},
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(10.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                errorContainerColor = Color.White,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            trailingIcon = {
                IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                    // The icon follows the current state, showing the show icon while the text is
                    // visible and the hide icon while it is masked.
                    Image(
                        painter = painterResource(id = if (isPasswordVisible.value)
                            R.drawable.common_showicon_blue
                        else
                            R.drawable.common_hideicon_blue),
                        contentDescription = "Toggle password visibility"
                    )
                }
            }
        )

    }
}

/**
 * Renders the password-rule caption; minLength and maxLength are only printed here and are not
 * checked against any input.
 */
@Composable
fun passwordConditions(maxLength: Int = 19, minLength: Int = 8) {

    // Each string is requested by key through dynamicStringResource, with the bundled string
    // resource of the same name passed as the second argument.
    val passwordConditionPrefix = dynamicStringResource(
        "MANAGE_CHILD_PASSWORD_PREFIX",
        stringResource(R.string.MANAGE_CHILD_PASSWORD_PREFIX)
    )
    val passwordConditionMessage = dynamicStringResource(
        "MANAGE_CHILD_PASSWORD_NOTE_MESSAGE",
        stringResource(R.string.MANAGE_CHILD_PASSWORD_NOTE_MESSAGE)
    )
    // Joins prefix, a space, the minimum, " - ", the maximum, a space and the message; with the
    // defaults the middle reads "8 - 19".
    val finalPasswordConditionText = buildString {
        append(passwordConditionPrefix)
        append(" ")
        append(minLength)
        append(" - ")
        append(maxLength)
        append(" ")
        append(passwordConditionMessage)
    }

    // The copy replaces only the line height of h25 with 18 sp and keeps its other settings.
    Text(
        text = finalPasswordConditionText,
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp, top = 5.dp, bottom = 10.dp)
            .semantics { contentDescription = "manage_password_condition_lbl" },
        color = localCustomColors.current.primaryBlack,
        style = AppFonts.h25.copy(lineHeight = 18.sp)
    )

}

/**
 * Shows a username label above the given text, both left-aligned inside the padded column.
 */
@Composable
fun userNameTextBox(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The label text comes from dynamicStringResource with the MFB_CHILD_USERNAME key and the
        // bundled string of that name.
        Text(
            text = dynamicStringResource(
                "MFB_CHILD_USERNAME",
                stringResource(R.string.MFB_CHILD_USERNAME)
            ),
            modifier = Modifier
                .padding(start = 5.dp),
            color = localCustomColors.current.primaryDarkBlue,
            style = AppFonts.h18,
        )
        // The explicit fontFamily argument of Text takes precedence over the family in
        // AppFonts.h18, so the value is drawn in outfitmedium and keeps h18's other settings.
        val font = FontFamily(Font(R.font.outfitmedium))
        Text(
            text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 5.dp),
            color = localCustomColors.current.primaryBlack,
            fontFamily = font,
            style = AppFonts.h18
        )
    }
}
