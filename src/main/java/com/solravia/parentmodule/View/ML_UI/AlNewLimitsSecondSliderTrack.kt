/*
 * Paints a slider track the same way as AlNewLimitsFirstSliderTrack. A light gray line spans the
 * full width at the vertical center, and a primary blue line is laid over it from the left edge
 * out to the fraction given at construction.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.PrimaryBlue as primaryBlue

/**
 * The fill level comes only from fraction, so a new instance is needed to show a different level.
 */
class AlNewLimitsSecondSliderTrack(private val fraction: Float) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(sliderState: SliderState) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawSliderTrack(fraction,this)
            }
        }
    }

    /**
     * Drawing order matters, because the later blue line covers the gray one. With a fraction of
     * 0.5 on a 300px canvas, blue ends at x=150, and values outside 0 to 1 are not clamped.
     */
    private fun drawSliderTrack(fraction: Float, canvas: DrawScope) {
        val strokeWidth = with(canvas) { 4.dp.toPx() }

        // Draw the background track (unfilled part)
        canvas.drawLine(
            color = Color.LightGray,
            start = Offset(0f, canvas.center.y),
            end = Offset(canvas.size.width, canvas.center.y),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )

        // Draw the filled part of the track according to the slider's position
        canvas.drawLine(
            color = primaryBlue,
            start = Offset(0f, canvas.center.y),
            end = Offset(canvas.size.width * fraction, canvas.center.y),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )
    }
}
