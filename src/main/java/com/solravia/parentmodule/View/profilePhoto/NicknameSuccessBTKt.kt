/*
 * Shows a modal bottom sheet that confirms a finished action with an animated tick, a green title
 * and a single OK button. The sheet state rejects value changes and the dismiss handler does
 * nothing, so the OK button, which calls onCreateClick, is the only exit inside the sheet. The
 * caller must stop composing the sheet to remove it. Content is drawn in a white column with
 * rounded top corners over containerColor.
 */
package com.solravia.parentmodule.View.profilePhoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NicknameSuccessBT(
    onDismiss: () -> Unit,
    image: String,
    containerColor: Color,
    title: String,
    successTitle: String = "Request Decline Successfully",
    onCreateClick: () -> Unit,
    onBackClick: () -> Unit,
    enabled: Boolean = true,
    refValue: String,
    dateValue: String,
) {
    // confirmValueChange returns false for every proposed change, so swipes that would move or
    // hide the sheet are refused.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = { false }
    )
    val fontExtraMedium = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitmedium))
    // Only this family is applied to text below, for the title.
    val fontSemiBold = FontFamily(Font(R.font.outfitsemibold))
    val fontRegular = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitregular))

    // onDismissRequest is empty, so scrim taps and back presses leave the sheet showing.
    ModalBottomSheet(
        modifier = Modifier.semantics {
            // Exposes test tags in this subtree as resource ids, so UI automation tools can find
            // nodes by id.
            testTagsAsResourceId = true
        },
        onDismissRequest = {

        },
        sheetState = sheetState,
        containerColor = containerColor
    ) {
        // Only the top two corners are rounded, matching the sheet's top edge; the 24dp padding
        // insets all content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                )
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            val imageRes = remember(image) {
                context.resources.getIdentifier(
                    image.split(".").first().lowercase(),
                    "drawable",
                    context.packageName
                )
            }

            // The composition loads asynchronously and stays null until ready, and LottieAnimation
            // draws nothing until then.
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(
                    R.raw.success_tick
                )
            )
            // Without its own progress state this overload plays the success_tick animation once.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .semantics {
                        contentDescription = ""
                    }
                    .size(60.dp)

            )
            Spacer(Modifier.height(16.dp))

            // Falls back to the default successTitle when the caller passes none, and takes its
            // colour from the theme's custom colour set.
            Text(
                successTitle,
                fontFamily = fontSemiBold,
                fontSize = 18.sp,
                color = LocalCustomColors.current.successGreen
            )


            Spacer(Modifier.height(30.dp))
            // The OK label comes from dynamicStringResource with the key "OK" and the bundled
            // R.string.OK text as its second argument. Clicking only calls onCreateClick and
            // leaves any closing of the sheet to the caller.
            CustomButton(
                enabled = true,
                textSize = 16.sp,
                onClick = onCreateClick,
                text = dynamicStringResource("OK", stringResource(com.solravia.parentmodule.R.string.OK)),
                modifier = Modifier
                    .width(160.dp)
                    .height(50.dp)
                    .padding(horizontal = 0.dp, vertical = 2.dp),
                contentColor = LocalCustomColors.current.ctextcolor,
                shape = RoundedCornerShape(25.dp),
            )
            // Keeps a small gap between the button and the bottom of the sheet.
            Spacer(Modifier.height(6.dp))

        }

    }
}
