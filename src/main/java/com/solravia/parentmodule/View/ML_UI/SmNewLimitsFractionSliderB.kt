/*
 * Draws the same track as the A variant. A full-width light gray line sits under a primary-blue
 * line that runs from x = 0 to fraction times the canvas width. The SliderState argument is not
 * used, so the fill stays at the constructor's fraction.
 */
package com.solravia.parentmodule.View.ML_UI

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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.PrimaryBlue as primaryBlue

/**
 * A fraction of 0.5 on a 300px canvas stops the blue line at x = 150. Values above 1 extend it
 * past the right edge.
 */
class SmNewLimitsFractionSliderB(private val fraction: Float) {
    @Composable
    operator fun invoke(it: SliderState) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawFractionLines(fraction, this)
            }
        }
    }
}

/**
 * A private top-level function is visible only within its own file, so this copy does not clash
 * with the same-named one in the A file. Drawing order decides the layering: gray first, then blue
 * on top.
 */
private fun drawFractionLines(fraction: Float, scope: DrawScope) {
    val strokeWidth = with(scope) { 4.dp.toPx() }
    // inactive line
    scope.drawLine(
        color = Color.LightGray,
        start = Offset(0f, scope.center.y),
        end = Offset(scope.size.width, scope.center.y),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round
    )
    // active line
    scope.drawLine(
        color = primaryBlue,
        start = Offset(0f, scope.center.y),
        end = Offset(scope.size.width * fraction, scope.center.y),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round
    )
}
