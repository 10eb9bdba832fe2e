/*
 * Draws a custom Material 3 slider track as two horizontal lines on a Canvas. The first is a
 * full-width light gray base. Over it goes a primary blue segment whose length comes from the
 * fraction fixed when the instance is built.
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
 * The fill level comes only from fraction, so the track changes only when a new instance is built
 * with a new value.
 */
class AlNewLimitsFirstSliderTrack(private val fraction: Float) {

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
     * The gray line is drawn first and the blue one on top of it. Fraction is used unclamped, so
     * 0.25 on a 400px canvas ends the blue line at x=100, and both lines sit at the canvas's
     * vertical center.
     */
    private fun drawSliderTrack(fraction: Float, canvas: DrawScope) {
        // Converting 4.dp inside the DrawScope uses the canvas density, so the stroke stays 4dp
        // thick on any screen.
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
