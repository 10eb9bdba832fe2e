/*
 * Supplies the attention Lottie animation for the reset-PIN flow in a 100 dp square. It takes the
 * raw resource from the com.solravia.mfbgoals R class, not from this module's R.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mfbgoals.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

internal object ResetCardPinAttentionAnimation {
    // Attention animation
    internal val content: @Composable () -> Unit = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.attention))
        LottieAnimation(
            composition,
            Modifier.size(100.dp)
        )
    }
}
