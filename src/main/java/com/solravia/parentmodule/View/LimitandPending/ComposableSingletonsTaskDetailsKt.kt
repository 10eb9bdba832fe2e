/*
 * Provides three prebuilt composable lambdas that each play a 60.dp animated image from a raw
 * resource. One uses the attention animation and two use the success tick. Each reads its
 * composition through rememberRetainedState and hands it to AnimatedImage.
 */
package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solravia.parentmodule.R

import unnamed.AnimatedImage
import unnamed.rememberRetainedState

// Animated status icons used by the task details screen.
object ComposableSingletonsTaskDetailsKt {

    internal val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(
        -1047145684,
        false,
        @Composable {
            // composition is a delegated property, so its value is read through getValue when
            // AnimatedImage is called, not once here.
            val composition by rememberRetainedState(R.raw.attention)
            AnimatedImage(composition, Modifier.size(60.dp))
        }
    )

    internal val lambda_2: (Composer, Int) -> Any? = composableLambdaInstance(
        964471816,
        false,
        @Composable {
            val composition by rememberRetainedState(R.raw.success_tick)
            AnimatedImage(composition, Modifier.size(60.dp))
        }
    )

    internal val lambda_3: (Composer, Int) -> Any? = composableLambdaInstance(
        9032666,
        false,
        @Composable {
            // Same resource and size as lambda_2; only the runtime key differs.
            val composition by rememberRetainedState(R.raw.success_tick)
            AnimatedImage(composition, Modifier.size(60.dp))
        }
    )
}
