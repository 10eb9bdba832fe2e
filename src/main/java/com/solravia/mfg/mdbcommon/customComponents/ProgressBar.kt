/*
 * Draws a horizontal bar with a fill that shows a fraction of progress: an inner box of the fill
 * colour covers part of an outer track box, starting at the start edge.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun LinearProgressBar(progress: Float, modifier: Modifier = Modifier, color: Color, trackColor: Color, height: Dp) {
    // The clip radius of height / 2 rounds the track's ends fully, and because the clip is on the
    // outer box the inner fill is cut to the same shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(height / 2)) // Rounded progress bar
            .background(trackColor),
        contentAlignment = Alignment.TopStart
    ) {
        // progress is a fraction of the track width: 0.25 on a 200 dp track gives a 50 dp fill.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress) // Dynamic progress
                .height(height)
                .background(color)
        )
    }
}
