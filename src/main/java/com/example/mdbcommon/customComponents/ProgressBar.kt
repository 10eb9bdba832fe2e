/*
 * Draws a full-width horizontal progress bar of a given thickness, or nothing at all when no
 * progress value is supplied.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

@Composable
fun LinearProgressBar(
    progress: Float?,
    modifier: Modifier,
    colorStart: Color,
    colorEnd: Color,
    strokeWidth: Dp
) {
    // A null progress draws nothing and takes up no layout space.
    if (progress != null) {
        // colorStart fills the completed part and colorEnd the remaining track; the tag lets tests
        // find the bar.
        LinearProgressIndicator(
            progress = { progress },
            modifier
                .fillMaxWidth()
                .height(strokeWidth)
                .testTag("Linear Progress Bar"),
            color = colorStart,
            trackColor = colorEnd
        )
    }
}
