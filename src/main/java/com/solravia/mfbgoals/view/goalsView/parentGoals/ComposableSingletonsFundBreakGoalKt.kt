/*
 * Supplies three prebuilt composable lambdas for the fund-break goal screen, each showing one
 * animation in a fixed area. All three take the same path: they skip when the flags and composer
 * allow it. Otherwise each opens an optional trace section keyed like its lambda, remembers an
 * asset through rememberRetainedState and passes the remembered value to LottieAnimation. The
 * first two choose their asset from isSuccessStatus each time their body runs, while the third
 * uses a single asset.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

// Composable lambdas shared by FundBreakGoal, created once and reused.
object ComposableSingletonsFundBreakGoalKt {
    internal val lambda1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(682463203, false) { it: Composer, int: Int ->
            if ((int and 3) == 2 && it.skipping) {
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer is skipping, as with flags 2. Flags 0, 1 or 3 fall through to the body.
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The key and name passed here match this lambda, so a trace shows which of
                    // the three animations was composed.
                    traceEventStart(
                        682463203,
                        int,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$FundBreakGoalKt.lambda-1.<anonymous> (FundBreakGoal.kt:94)"
                    )
                }
                // The status is read during composition, so a change in isSuccessStatus appears
                // only after this lambda recomposes.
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
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    internal val lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1534839702, false) { it: Composer, int: Int ->
            if ((int and 3) == 2 && it.skipping) {
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1534839702,
                        int,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$FundBreakGoalKt.lambda-2.<anonymous> (FundBreakGoal.kt:137)"
                    )
                }
                // This uses the same status test as lambda1 but shows the goal-achieved asset, and
                // a false status still gives the shared error asset.
                val composeComposition = rememberRetainedState(
                    it,
                    if (isSuccessStatus) R.raw.goal_achieved else R.raw.error
                )
                // Width and height are set separately here, giving a 220 by 120 dp area instead of
                // the square sizes used by the other two lambdas.
                LottieAnimation(
                    composeComposition.value,
                    Modifier
                        .width(220.dp)
                        .height(120.dp),
                    0,
                    it,
                    48,
                    0,
                    0,
                    4194300
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    internal val lambda3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(552387728, false) { it: Composer, int: Int ->
            if ((int and 3) == 2 && it.skipping) {
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        552387728,
                        int,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$FundBreakGoalKt.lambda-3.<anonymous> (FundBreakGoal.kt:171)"
                    )
                }
                // There is no condition here, so this lambda shows the attention asset whatever
                // the status is, in a 100 dp square.
                val composeComposition = rememberRetainedState(it, R.raw.attention)
                LottieAnimation(
                    composeComposition.value,
                    Modifier.size(100.dp),
                    0,
                    it,
                    48,
                    0,
                    0,
                    4194300
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
}
