/*
 * Holds four composable lambdas that each play a Lottie animation at a fixed size: a delete
 * animation at 170 dp and a success tick at 60 dp. Each reads its composition from the value of
 * rememberRetainedState, given a raw resource id.
 */
package com.solravia.parentmodule.View.Notification

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.solravia.parentmodule.R
import unnamed.ComposeHelpersKt.rememberRetainedState

object ComposableSingletonsAllNotification {
    // The delete animation comes from the goals module's resources.
    internal val lambda1: @Composable () -> Unit = {
        LottieAnimation(
            composition = rememberRetainedState(
                spec = com.solravia.mfbgoals.R.raw.delete
            ).value, modifier = Modifier.size(170.dp)
        )
    }

    /**
     * The tick animation comes from this module's own resources and is drawn smaller than the
     * delete animation.
     */
    internal val lambda2: @Composable () -> Unit = {
        LottieAnimation(
            composition = rememberRetainedState(spec = R.raw.success_tick).value,
            modifier = Modifier.size(60.dp)
        )
    }

    /**
     * This lambda and the next one repeat lambda1 and lambda2 exactly.
     */
    internal val lambda3: @Composable () -> Unit = {
        LottieAnimation(
            composition = rememberRetainedState(
                spec = com.solravia.mfbgoals.R.raw.delete
            ).value, modifier = Modifier.size(170.dp)
        )
    }

    internal val lambda4: @Composable () -> Unit = {
        LottieAnimation(
            composition = rememberRetainedState(spec = R.raw.success_tick).value,
            modifier = Modifier.size(60.dp)
        )
    }
}
