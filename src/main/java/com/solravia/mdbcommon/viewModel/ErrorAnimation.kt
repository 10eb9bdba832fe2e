/*
 * Shows a bundled Lottie animation in a fixed 60 dp square, used as an error indicator.
 */
package com.solravia.mdbcommon.viewModel

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.R

@Composable
fun ErrorAnimation() {
    // The composition loads asynchronously and is null until ready, so nothing is drawn at first;
    // remember keeps it across recompositions.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.attention))
    // No iterations or progress are passed, so the animation plays once.
    LottieAnimation(
        composition,
        modifier = Modifier.size(60.dp)
    )
}
