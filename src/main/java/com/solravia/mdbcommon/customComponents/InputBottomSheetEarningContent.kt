/*
 * Renders the body of a white, top-rounded bottom sheet for entering an optional reason, through
 * an operator extension that runs inside a caller's ColumnScope. The caller owns reasonValue. The
 * text field shows that state, and each edit is sanitised by the companion helper before it is
 * written back and forwarded to onValueChange. The title icon is looked up by name among the app's
 * drawables at runtime, with a wallet drawable as the fallback. The Next and cancel buttons only
 * call onCreateClick and onBackClick.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Holds the texts, fonts, caller-owned state and callbacks, and renders nothing until invoke is
 * called with a ColumnScope receiver.
 */
class InputBottomSheetEarningContent(
    private val title: String,
    private val interSemiBold: FontFamily,
    private val image: String,
    private val tittleImage: Boolean,
    private val interMediumFont: FontFamily,
    private val onValueChange: (String) -> Unit,
    private val onCreateClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val reasonValue: MutableState<String>,
    private val interRegular: FontFamily,
) {
    /**
     * Being a member extension, this needs both an instance and a ColumnScope in scope to be
     * called.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = LocalCustomColors.current.primaryBlack,
                fontFamily = interSemiBold,
                style = AppFonts.h8
            )
            Spacer(modifier = Modifier.height(16.dp))

            val context = LocalContext.current

            // Resolve the drawable named after the image (without its extension)
            var resId = remember(image) {
                // Drops only the last extension and lowercases the rest, so "Goal_Icon.png"
                // becomes "goal_icon", and a name with no dot is kept whole.
                val fileExtension = image.substringBeforeLast(".").lowercase()
                // getIdentifier returns 0 when no drawable has that name. Keying remember on image
                // repeats this lookup only when the name changes.
                context.resources.getIdentifier(fileExtension, "drawable", context.packageName)
            }

            // The fallback is applied after remember, so a failed lookup never reaches
            // painterResource as id 0.
            if (resId == 0) {
                resId = R.drawable.iconswallet
            }
            // When tittleImage is false the icon is skipped, but both surrounding spacers still
            // render.
            if (tittleImage) {
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = "Goal Icon",
                    modifier = Modifier.size(60.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            val reasonOptional =
                dynamicStringResource("REASON_OPTIONAL", stringResource(R.string.REASON_OPTIONAL))
            Text(
                text = reasonOptional,
                color = LocalCustomColors.current.primaryDarkBlue,
                fontFamily = interMediumFont,
                textAlign = TextAlign.Start,
                style = AppFonts.h18,
                modifier = Modifier.align(Alignment.Start)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The field is controlled: it always shows reasonValue, which only the helper writes.
            // The lambda is remembered per onValueChange, so a new callback replaces it on the
            // next recomposition.
            CustomTextField(
                testTag = "pendingdecline_reason_txtFld",
                value = reasonValue.value,
                onValueChange = remember(onValueChange) {
                    { newText: String ->
                        newText.filterAndUpdateText(newText, reasonValue, onValueChange)
                    }
                },
                hintText = dynamicStringResource("DESC", stringResource(R.string.DESC)),
                backgroundColor = Color.White,
                textColor = LocalCustomColors.current.primaryBlack,
                shape = RoundedCornerShape(16.dp),
                elevation = 3.dp,
                fontSize = 18.sp
            )

            Spacer(modifier = Modifier.height(10.dp))

            val A50Length = dynamicStringResource(
                "A50_CHARACTER_LENGTH",
                stringResource(R.string.A50_CHARACTER_LENGTH)
            )
            Text(
                text = A50Length,
                color = LocalCustomColors.current.decline50Char,
                fontSize = 12.sp,
                fontFamily = interMediumFont,
                textAlign = TextAlign.End,
                style = AppFonts.h25,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()  // Makes it take only needed height
                    .padding(end = 5.dp)
            )

            Spacer(modifier = Modifier.height(25.dp))


            val nextTxt =
                dynamicStringResource("NEXT", stringResource(R.string.NEXT))

            // The reason is never checked here, so Next fires even when the field is empty.
            CustomButton(
                tag = "pendingdecline_next_btn",
                text = nextTxt,
                contentColor = LocalCustomColors.current.ctextcolor,
                containerColor = LocalCustomColors.current.primaryBlue,
                textSize = FontSize.size16,
                onClick = onCreateClick,
                modifier = Modifier
                    .width(193.dp)
                    .height(47.dp)
                    .padding(vertical = 2.dp),
                shape = RoundedCornerShape(25.dp)
            )

            Spacer(modifier = Modifier.height(6.dp))

            TextButton(onClick = onBackClick) {
                // this is the TextButton's content scope, which the cancel content is invoked
                // with.
                CancelTextButtonContent(interRegular)(this)
            }
        }
    }

    /**
     * The helper is private, so the text field's change handler is its only caller.
     */
    companion object {

        // Utility to filter characters and enforce 50-char limit
        private fun String.filterAndUpdateText(
            newText: String,
            reasonValue: MutableState<String>,
            onValueChange: (String) -> Unit
        ) {
            // Filtering runs before truncation, so removed characters don't count toward the
            // limit. For example, "Hi! 5$ ok" becomes "Hi 5 ok". Letters and digits from any
            // script pass.
            val filtered = newText.filter { it.isLetterOrDigit() || it.isWhitespace() }
            // A pasted 60-character clean string keeps its first 50 characters, and shorter input
            // passes unchanged.
            val limited = filtered.take(50)
            // The state is set before the callback runs, so the listener and the field see the
            // same limited text.
            reasonValue.value = limited
            onValueChange.invoke(limited)
        }
    }
}
