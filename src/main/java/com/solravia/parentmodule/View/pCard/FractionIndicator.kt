/*
 * Draws a horizontal progress bar that fills all available space. A light grey track spans the
 * full width, and a primary-blue line covers the fraction share of it from the left edge. Both
 * lines sit on the canvas's vertical center, with rounded caps and equal stroke width. The track
 * is drawn first so that the filled segment paints over it.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.PrimaryBlue as primaryBlue

private class FractionIndicator(
    private val fraction: Float
) {

    @Composable
    operator fun invoke(sliderState: SliderState) {

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            Canvas(modifier = Modifier.fillMaxSize()) {

                // Converts 4 dp to pixels inside the draw scope so thickness follows screen
                // density; at density 2.0 this gives 8 px.
                val strokeWidth = 4.dp.toPx()
                // Both lines share this y value; with a 400 px wide canvas and fraction 0.25, the
                // filled line ends at x = 100.
                val centerY = center.y

                // Background track
                drawLine(
                    color = Color.LightGray,
                    start = Offset(0f, centerY),
                    end = Offset(size.width, centerY),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )

                // Filled progress
                drawLine(
                    color = primaryBlue,
                    start = Offset(0f, centerY),
                    end = Offset(size.width * fraction, centerY),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }
        }
    }
}
