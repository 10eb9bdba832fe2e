/*
 * Builds the body of a confirmation dialog: an icon at the top, then a centered title followed by
 * Buttons, which receives the confirm and cancel labels and callbacks. All text, the icon and both
 * callbacks come in through the constructor. Invoking an instance from a ColumnScope emits the
 * whole layout on a white background.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R

/**
 * deleteIcon is handed to painterResource, so it must be the id of a drawable resource.
 */
class ReusableAlertDialogContent(
    private val deleteIcon: Int,
    private val title: String,
    private val confirmText: String,
    private val cancelText: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The outer column paints the white background behind both the icon and the padded text
        // section below it.
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon box is 70dp tall and as wide as the dialog, and ContentScale.Fit scales the
            // image to fit inside it without cropping while keeping its aspect ratio. A null
            // contentDescription means the icon carries no accessibility label.
            Image(
                painter = painterResource(deleteIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 35.dp)
                    .height(70.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            // The 16dp padding here applies only to the title and buttons, not to the icon above.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title is centered across the full width and capped at two lines, and any
                // longer text is cut off with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = colorResource(id = R.color.child_name),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(resId = R.font.outfitsemibold))
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The confirm and cancel labels and callbacks are passed straight through by
                // position, in that order.
                Buttons(confirmText, cancelText, onConfirm, onCancel)
            }
        }
    }
}
