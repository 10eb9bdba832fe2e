/*
 * Plays a 60 dp Lottie animation whose raw resource depends on the isSuccessStatusCard flag:
 * card_added when it is true, error otherwise.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.parentmodule.R

/**
 * Function to display an icon based on the card status.
 */
@Composable
fun addCardFinalIcon() {
    val icon = if (isSuccessStatusCard) {
        R.raw.card_added
    } else {
        R.raw.error
    }
    // The composition loads asynchronously and stays null until ready, so nothing is drawn at
    // first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(icon))
    LottieAnimation(
        composition,
        modifier = Modifier
            .size(60.dp)
    )
}
