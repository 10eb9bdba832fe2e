/*
 * Holds two composable lambdas playing Lottie animations: the delete animation at 170 dp and this
 * module's success tick at 60 dp. Each reads its composition from rememberRetainedState's value.
 */
package com.solravia.parentmodule.View.Notification

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.solravia.parentmodule.R
import unnamed.ComposeHelpersKt.rememberRetainedState

object ComposableSingletonsSingleNotification {
    // The delete animation comes from the goals module's resources.
    internal val lambda1: @Composable () -> Unit = {
        LottieAnimation(
            composition = rememberRetainedState(
                spec = com.solravia.mfbgoals.R.raw.delete
            ).value, modifier = Modifier.size(170.dp)
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        LottieAnimation(
            composition = rememberRetainedState(spec = R.raw.success_tick).value,
            modifier = Modifier.size(60.dp)
        )
    }
}
