/*
 * Shows a modal bottom sheet where the user edits a nickname: a title, an optional icon found by
 * file name, a filtered text field, a status line, an update button and a back button. Two pieces
 * of state drive the sheet. reason holds the text shown in the field. customTextValue only changes
 * once the user types, and it gates the button. Every accepted edit is passed to onValueChange
 * before the user taps update. The sheet ignores platform dismiss requests and cannot be hidden by
 * gestures, so it stays open until the caller stops composing it.
 */
package com.solravia.parentmodule.View.profilePhoto

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.CustomTextField
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R as Res

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NicknameBottomSheetProfile(
    onDismiss: () -> Unit,
    image: String,
    containerColor: Color,
    title: String,
    reasonString: String,
    onCreateClick: () -> Unit,
    onBackClick: () -> Unit,
    onValueChange: (String) -> Unit,
    tittleImage: Boolean = true

) {
    // Rejecting the Hidden target blocks both swipe-down and scrim taps from closing the sheet,
    // and skipPartiallyExpanded makes it open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true,
        confirmValueChange = {
            it != SheetValue.Hidden
        }
    )
    // This is seeded once from reasonString. remember has no key, so a later change to
    // reasonString does not reset what the field shows.
    val reason = remember { mutableStateOf(reasonString) }

    // State for custom text field
    var customTextValue by remember { mutableStateOf("") }
    // Fonts
    val fontFamily = FontFamily(Font(R.font.outfitmedium))
    val outFitSemiBold = FontFamily(Font(R.font.outfitsemibold))
    val outFitRegular = FontFamily(Font(R.font.outfitregular))

    // ModalBottomSheet containing everything
    ModalBottomSheet(
        onDismissRequest = { },
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        sheetState = sheetState,
        containerColor = containerColor
    ) {
        // The white column with rounded top corners is drawn on top of containerColor, so
        // containerColor only shows around its edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Text(
                text = title,
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h8

            )
            Spacer(modifier = Modifier.height(16.dp))

            // Dynamic image resolution
            val context = LocalContext.current
            // The lookup is keyed on image, so it reruns only when the name changes. Everything
            // from the first dot on is cut and the rest is lowercased, so "Goal.Icon.PNG" is
            // looked up as the drawable "goal".
            val resId = remember(image) {
                val imageName = image.substringBefore(".").lowercase()
                context.resources.getIdentifier(imageName, "drawable", context.packageName)
            }
            // getIdentifier returns 0 when no drawable matches, so an unknown name falls back to
            // the wallet icon instead of failing in painterResource.
            val imageResId = if (resId == 0) R.drawable.iconswallet else resId
            // When tittleImage is false only the icon is skipped; the spacers on either side still
            // add their 32dp of height.
            if (tittleImage) {
                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = "Goal Icon",
                    modifier = Modifier.size(60.dp)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Nickname label and text field
            Text(
                text = dynamicStringResource("NICKNAME", stringResource(Res.string.NICKNAME)),
                modifier = Modifier.align(Alignment.Start),
                color = LocalCustomColors.current.primaryDarkBlue,
                textAlign = TextAlign.Start,
                style = AppFonts.h18
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Each edit keeps only letters, digits and spaces, strips leading whitespace,
            // collapses space runs and caps the length at 50 characters. For example, "  a!!b   c
            // " becomes "ab c ", with the trailing space kept. The result is written to both
            // states and then forwarded to onValueChange.
            CustomTextField(
                value = reason.value,
                onValueChange = {
                    val sanitizedText = it.filter { char -> char.isLetterOrDigit() || char == ' ' }
                        .dropWhile { char -> char.isWhitespace() }
                    // Collapse runs of spaces into a single space
                    val processedText = sanitizedText.replace(" +".toRegex(), " ")
                    val truncatedText = if (processedText.length > 50) processedText.take(50) else processedText

                    reason.value = truncatedText // Update state
                    customTextValue = reason.value // Sync state
                    onValueChange(reason.value)
                },
                hintText = dynamicStringResource("ENTER", stringResource(Res.string.ENTER)),
                backgroundColor = Color.White,
                textColor = Color.Black,
                shape = RoundedCornerShape(13.dp),
                elevation = 3.dp,
                style = AppFonts.h16
            )

            // The error shows only when both values are empty. Before any edit, that happens only
            // if reasonString was empty. After an edit the two values are equal, so the error
            // shows exactly when the field has been cleared.
            Spacer(modifier = Modifier.height(5.dp))
            // Validation logic
            if (reason.value.isEmpty() && customTextValue.isEmpty()) {
                // No input, show error
                Text(
                    text = dynamicStringResource("NICKNAME_IS_MANDATORY_KEY", stringResource(Res.string.NICKNAME_IS_MANDATORY_KEY)),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 5.dp),
                    fontFamily = fontFamily,
                    color = Color.Red,
                    style = AppFonts.h21,
                    textAlign = TextAlign.Start
                )
            } else {
                // Input present, show length hint
                Text(
                    text = dynamicStringResource("A50_CHARACTER_LENGTH", stringResource(Res.string.A50_CHARACTER_LENGTH)),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(end = 5.dp),
                    fontFamily = fontFamily,
                    color = colorResource(R.color.TextLightColor),
                    style = AppFonts.h18,
                    textAlign = TextAlign.End
                )
            }



            // Update button
            Spacer(modifier = Modifier.height(25.dp))
            // The button is enabled only after the user has typed something non-empty. A prefilled
            // nickname with no edits keeps it disabled, and clearing the field disables it again.
            // onCreateClick gets no text, so the caller must use the last value sent through
            // onValueChange.
            CustomButton(
                onClick = onCreateClick,
                enabled = customTextValue.isNotEmpty(),
                text = dynamicStringResource("PROFILE_UPDATE", stringResource(Res.string.PROFILE_UPDATE)),
                contentColor = LocalCustomColors.current.ctextcolor,
                containerColor = LocalCustomColors.current.primaryBlue,
                textSize = 16f.sp,
                modifier = Modifier
                    .width(193.dp)
                    .height(55.dp)
                    .padding(vertical = 2.dp),
                shape = RoundedCornerShape(25.dp))

            Spacer(modifier = Modifier.height(6.dp))
            // Back only calls onBackClick. Because dismiss requests are ignored, closing the sheet
            // on back depends on the caller.
            TextButton(onClick = onBackClick) {
                NicknameCancelLabel()
            }
        }
    }
}
