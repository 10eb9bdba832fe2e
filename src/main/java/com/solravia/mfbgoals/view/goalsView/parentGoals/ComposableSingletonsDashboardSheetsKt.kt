/*
 * Supplies one prebuilt composable lambda that draws a 60 dp animation reporting success or error,
 * so callers share a single instance. When run, the lambda checks its change flags and may skip.
 * Otherwise it opens an optional trace section, remembers the chosen asset through
 * rememberRetainedState, passes the remembered value to LottieAnimation and then closes the trace.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solravia.mfbgoals.R

import unnamed.LottieAnimation
import unnamed.rememberRetainedState

// Composable lambdas shared by DashboardSheets, created once and reused.
object ComposableSingletonsDashboardSheetsKt {
    internal val lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(407374186, false) { it: Composer, int: Int ->
            if ((int and 3) == 2 && it.skipping) {
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping. For example, flags 2 can skip, while flags 1 or 3
                // always run the body.
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        407374186,
                        int,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$DashboardSheetsKt.lambda-1.<anonymous> (DashboardSheets.kt:263)"
                    )
                }
                // The asset is picked from isSuccessStatus when this body runs: the success tick
                // on success, the error animation otherwise.
                val composeComposition = rememberRetainedState(
                    it,
                    if (isSuccessStatus) R.raw.success_tick else R.raw.error
                )
                LottieAnimation(
                    composeComposition.value,
                    Modifier.size(60.dp),
                    0,
                    it,
                    48,
                    0,
                    0,
                    4194300
                )
                // This uses the same check as the start call, so the end call pairs with the
                // section opened above.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
}
