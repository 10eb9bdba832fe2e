/*
 * Draws a plain filled circle for use as a custom Material 3 slider thumb. The lambda accepts the
 * slider's state but ignores it, so the thumb looks the same at every position.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.PrimaryBlue as primaryBlue

internal object ManageLimitSliderThumb {
    // Round slider thumb
    @OptIn(ExperimentalMaterial3Api::class)
    internal val content: @Composable (SliderState) -> Unit = {
        Canvas(modifier = Modifier.size(20.dp)) {
            // Using half of minDimension makes the circle fill the 20 dp square. At density 2 the
            // canvas is 40 by 40 px, so the radius is 20 px.
            drawCircle(color = primaryBlue, radius = size.minDimension / 2)
        }
    }
}
