/*
 * Draws a confirm button body: a Box that fills all the space its parent gives and runs onConfirm
 * when tapped. Inside it, confirmText is centered in a fixed gray, at 16sp, in a bundled font.
 * Callers invoke the instance like a function from inside a column layout, and each tap goes
 * through a private helper that only forwards to the callback.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R

class ConfirmButtonContent(private val onConfirm: () -> Unit, private val confirmText: String) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The whole filled area is the tap target, not just the text, because clickable follows
        // fillMaxSize on the Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onConfirmClick(onConfirm) },
            contentAlignment = Alignment.Center // Center content
        ) {
            // The style is built inline from resources rather than taken from the shared AppFonts
            // used by the label classes.
            Text(
                text = confirmText,
                style = TextStyle(
                    color = colorResource(R.color.grayLightColor),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.outfitmedium)),
                ),
                textAlign = TextAlign.Center
            )
        }
    }

    private fun onConfirmClick(onConfirm: () -> Unit) {
        onConfirm()
  }
}
