/*
 * Renders a single centered text label that calls a supplied confirm callback when tapped, for use
 * inside a column-based container.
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

/**
 * The label text and callback are captured once here and reused on every recomposition of this
 * instance.
 */
class OkButtonContent(
    private val onConfirm: () -> Unit,
    private val confirmText: String,
) {


    /**
     * The operator form lets callers write content(this) inside a Column, passing their
     * ColumnScope in.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The full-size box centers the label within the space it is given.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

            // Only the text itself is clickable, so taps on the empty area around it do nothing.
            Text(
                text = confirmText,
                modifier = Modifier.clickable { onConfirm() },
                style = TextStyle(
                    color = colorResource(id = R.color.grayLightColor),
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(resId = R.font.outfitmedium))
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
