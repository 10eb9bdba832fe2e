/*
 * Plays the attention Lottie animation from the mdbcommon module's raw resources in a 60 dp
 * square.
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
import com.solravia.mdbcommon.R

@Composable
fun AddChildAttention(
) {
    // The composition loads asynchronously and is null until it is ready, so the first frames draw
    // nothing; with default arguments LottieAnimation then plays it once.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.attention)
    )
    LottieAnimation(
        composition = composition,
        modifier =  Modifier.size(60.dp)

    )
}
