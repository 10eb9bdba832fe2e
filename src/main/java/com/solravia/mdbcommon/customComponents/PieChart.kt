/*
 * Draws a ring chart on a Canvas inside a fixed 120dp row. With showFullCircle set, it paints one
 * closed ring, red when highlighted and gray otherwise. Otherwise it walks the charts in order and
 * draws one arc per entry, each starting where the previous one ended, so startAngle carries state
 * between iterations. Each entry's value is read as a percentage of the full circle.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ChartCirclePie(
    modifier: Modifier = Modifier, charts: List<ChartModel>, size: Dp = 100.dp,
    strokeWidth: Dp = 25.dp,
    showFullCircle: Boolean = false,
    highlighted: Boolean = false
) {
    // The row's size and padding are fixed; the caller's modifier and size apply only to the
    // Canvas.
    Row(
        modifier = Modifier
            .size(120.dp)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Canvas(
            modifier
                .size(size)
                .background(Color.Transparent)
                .padding(12.dp)
        ) {
            // Angle 0 is the three o'clock position and arcs run clockwise, so the first slice
            // starts on the right.
            var startAngle = 0f
            // Both gradient stops below get the same colour, so each arc comes out as one solid
            // colour.
            val startStop = 0f
            val endStop = 0.91f
            if (showFullCircle) {
                drawArc(
                    brush = Brush.sweepGradient(
                        Pair(
                            startStop,
                            if (highlighted) Color.Red else Color.Gray
                        ),
                        Pair(
                            endStop,
                            if (highlighted) Color.Red else Color.Gray
                        )
                    ),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(
                        width = strokeWidth.toPx(),
                        cap = StrokeCap.Butt, join = StrokeJoin.Round
                    )
                )
            } else {
                // Every value must be non-null because of the !! below. Values summing to less
                // than 100 leave a gap in the ring, and more than 100 makes later arcs wrap past
                // 360 degrees over earlier ones.
                charts.forEach { protocol ->
                    // Percentage value mapped to degrees of the full circle
                    val endArc = protocol.value!! / 100 * 360

                    drawArc(
                        brush = Brush.sweepGradient(
                            Pair(startStop, protocol.color),
                            Pair(endStop, protocol.color)
                        ),
                        startAngle = startAngle,
                        sweepAngle = endArc,
                        useCenter = false,
                        style = Stroke(
                            width = strokeWidth.toPx(),
                            cap = StrokeCap.Butt,join = StrokeJoin.Round
                        )
                    )
                    // For values 25 and 50, the first arc spans 0 to 90 degrees and the second
                    // starts at 90 and sweeps 180.
                    startAngle += endArc
                }
            }
        }
    }
}
