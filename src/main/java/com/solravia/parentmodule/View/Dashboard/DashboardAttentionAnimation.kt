/*
 * Supplies a composable lambda that loads a Lottie animation from a raw resource and shows it in a
 * fixed 100 dp square.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import com.solravia.parentmodule.R

@Suppress("all")
internal object DashboardAttentionAnimation {
    /**
     * The composition is remembered across recompositions and stays null while loading, so nothing
     * is drawn until then. With the default iterations, it plays once.
     */
    val content: @Composable () -> Unit = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.attention))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(100.dp),
        )
    }
}
