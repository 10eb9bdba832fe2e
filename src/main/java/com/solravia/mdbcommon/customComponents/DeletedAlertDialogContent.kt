/*
 * Shows an alert body: a looping Lottie animation loaded from a raw resource, a centered title of
 * at most two lines, and then one of two button layouts chosen by whether cancel text was given.
 * DeletedAlertDialogContent stores its inputs as private fields and renders them through a
 * ColumnScope invoke operator, so an instance can only be drawn from code that already has a
 * ColumnScope receiver. The color field tints the title, while the outer background is always
 * white.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.R

internal class DeletedAlertDialogContent (
    private val lottieJson: Int, // Raw resource of the Lottie animation
    private val color: Color,
    private val title: String, // Show Title
    private val cancelText: String, // Show Cancel message
    private val confirmText: String, // Show Confirm message
    private val onConfirm: () -> Unit, // Button click action
    private val onCancel: () -> Unit, // Button click action
    ) {
    /**
     * The ColumnScope receiver is not used inside the body; it only restricts where the operator
     * can be called, for example with(content) { invoke() } inside a Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column (
            modifier = Modifier.background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Lottie Animation for Delete Card
            val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(lottieJson))
            // The composition is null until the raw resource has been parsed, so the first frames
            // show no animation and reserve no 80dp space; the title shifts down once it loads.
            composition?.let {
                // IterateForever keeps the animation looping for as long as the dialog stays
                // composed; the 20dp top padding falls inside the 80dp height, leaving 60dp for
                // the drawing.
                LottieAnimation(
                    composition = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(start = 0.dp, top = 20.dp, end = 0.dp,bottom = 0.dp),
                    iterations = LottieConstants.IterateForever
                )
            }
            Column (
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                Text(
                    text = title, // Deleted Card Title
                    modifier = Modifier
                        .padding(start = 0.dp, top = 5.dp, 0.dp, 0.dp,)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis, // Add ellipsis when the text exceeds
                    maxLines = 2, // Limit to two lines
                    style = TextStyle(
                        color = color, fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.outfitsemibold))
                    )
                )

                // An empty cancelText selects the single-button layout, and onCancel is then never
                // used. Because the type is non-null, a caller who wants one button passes an
                // empty string, not null.
                if(cancelText.isNotEmpty()) {
                    deleteButtons(confirmText = confirmText, onConfirm = onConfirm, cancelText = cancelText, onCancel = onCancel )
                }else {
                    // Only the confirm text and callback reach this branch, so any cancel handling
                    // must come from the caller.
                    okButton(confirmText = confirmText, onConfirm = onConfirm )
                }
            }
        }
    }

}
