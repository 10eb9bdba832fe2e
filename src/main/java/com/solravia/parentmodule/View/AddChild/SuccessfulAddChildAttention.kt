/*
 * Plays the attention Lottie animation in a 100 dp square, which is larger than the 60 dp square
 * that AddChildAttention uses.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mfbgoals.R

/**
 * R here is com.solravia.mfbgoals.R, so this attention animation comes from that module.
 */
@Composable
fun SuccessfulAddChildAttention(
) {
    // Until the raw resource is parsed, the composition is null and nothing is drawn; with default
    // arguments it plays through once and then stays on its last frame.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.attention)
    )
    LottieAnimation(
        composition = composition,
        modifier =  Modifier.size(100.dp)

    )
}
