/*
 * Supplies the success tick Lottie animation for the set-PIN flow in a 60 dp square, loaded from
 * this module's raw resources.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.parentmodule.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

internal object SetPinSuccessAnimation {
    // Success tick animation
    internal val content: @Composable () -> Unit = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_tick))
        LottieAnimation(
            composition,
            Modifier.size(60.dp)
        )
    }
}
