/*
 * Draws the attention Lottie animation in a 60dp box. Nothing is passed in and nothing is
 * returned.
 */
package com.solravia.parentmodule.View.profilePhoto

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solravia.parentmodule.R

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Attention animation at a fixed 60dp. FileSizeErrorDialogAnimation has an identical body, so change both
 * together.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun RemovePhotoDialogAnimation() {
    // The composition is null until loading finishes, so LottieAnimation draws nothing at first.
    // With no iterations argument, the animation plays once rather than looping.
    LottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.attention)).value,
        modifier =
            Modifier
                .size(60.dp),
    )
}
