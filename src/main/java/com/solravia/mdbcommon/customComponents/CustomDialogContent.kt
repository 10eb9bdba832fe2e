/*
 * Lays out the body of a dialog: a 70dp slot for caller-supplied animation, an optional title, a
 * centered message, and a vertical stack with a confirm button and an optional cancel button, all
 * on a padded background in the caller's color and shape. CustomDialogContent keeps every input as
 * a private constructor field, and its composable invoke operator reads them. A caller builds an
 * instance and then calls it like a function inside a composition. The two click callbacks go
 * straight to the buttons, so dismissing the dialog is left to the caller.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * A null title or cancelButtonText removes that element entirely, while an empty string still
 * composes an empty Text or TextButton in its place.
 */
internal class CustomDialogContent(
    private val backgroundColor: Color, // Background color
    private val shape: Shape, // Shape (rounded corners)
    private val title: String?, // Title text
    private val message: String, // Description text
    private val animationContent: @Composable () -> Unit, // Animation section (Lottie or custom)
    private val titleTextSize: TextUnit, // Title text size
    private val confirmButtonColors: Color, // Confirm button container color
    private val onConfirm: () -> Unit, // Confirm button click callback
    private val cancelButtonText: String?, // Cancel button Text
    private val confirmButtonText: String, // Confirm button Text
    private val onCancel: () -> Unit, // Cancel button click callback
) {
    /**
     * As an operator, an instance is drawn by calling it directly, as content(); it must run
     * inside a composition because it reads LocalCustomColors.current.
     */
    @Composable
    operator fun invoke() {
        // Background comes before padding, so the colored shape fills the whole box and the 16dp
        // inset applies only to the content.
        Box(
            modifier = Modifier
                .background(backgroundColor, shape = shape)
                .padding(16.dp), // Internal padding
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The size modifier constrains animationContent to a 70dp square; the transparent
                // circular background paints nothing and does not clip the animation.
                Box(
                    modifier = Modifier
                        .size(70.dp)
                        .background(Color.Transparent, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    animationContent()
                }
                // This 10dp spacer and the 5dp one after the title stay even when title is null,
                // leaving 15dp between the animation and the message in that case.
                Spacer(modifier = Modifier.height(10.dp))
                title?.let {
                    // The title color is a fixed literal rather than a theme or constructor value,
                    // unlike the message, which follows LocalCustomColors; only its size can be
                    // set, through titleTextSize.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(8.dp),
                        color = Color(0xFFDC2626),
                        fontSize = titleTextSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.outfitsemibold)),
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(5.dp))
                // The message has a fixed 14sp size and no maxLines, so long text wraps and makes
                // the dialog taller.
                Text(
                    text = message,
                    modifier = Modifier.padding(start = 10.dp, top = 1.dp, end = 10.dp, bottom = 1.dp),
                    color = LocalCustomColors.current.primaryBlack,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.outfitmedium)),
                    textAlign = TextAlign.Center
                )
                // Add spacing before buttons
                Spacer(modifier = Modifier.height(16.dp))
                // Buttons Column - STACKED (one above other)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(1.dp), // 1dp spacing between buttons
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Primary Button (OK) - TOP POSITION
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier
                            .semantics {
                                // This label is the same constant in every dialog built from this
                                // class, whatever confirmButtonText says.
                                contentDescription = "resetCardPin_invalidCvvOk_btn"
                            }
                            .width(100.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = confirmButtonColors
                        ),
                        ) {
                        // The button is fixed at 100dp wide, so its label must fit that width less
                        // the default button content padding.
                        Text(text = confirmButtonText)
                    }
                    // Secondary Button (Cancel) - BOTTOM POSITION, only when a cancel text is given
                    cancelButtonText?.let {
                        // The TextButton keeps its default colors; confirmButtonColors applies
                        // only to the confirm button.
                        TextButton(
                            onClick = onCancel
                        ) {
                            Text(text = it)
                        }
                    }
                }
            }
        }
    }
}
