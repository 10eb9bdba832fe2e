/*
 * Holds one cached composable lambda that loads the attention animation from a raw resource and
 * shows it at 100dp. The singleton builds the lambda once with a fixed key and returns it through
 * a getter. The lambda object does the drawing when it is called with a composer and change flags,
 * and it wraps its body in optional trace events.
 */
package com.solravia.parentmodule.View.earnings

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solravia.parentmodule.R

import unnamed.AnimationDisplay
import unnamed.BinaryFunction
import unnamed.Composition
import unnamed.ComposeHelpersKt
import unnamed.ObservableState

object ComposableSingletonsEarningsDashboardKt {
    private var lambda1: BinaryFunction<Composer, Int, Any?> =
        composableLambdaInstance(313144703, false, EarningsDashboardLambda1)

    internal fun getLambda1(): BinaryFunction<Composer, Int, Any?> {
        return lambda1
    }
}

/** Shows the "attention" animation at a fixed 100dp size. */
internal object EarningsDashboardLambda1 : BinaryFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the body is
        // bypassed by jumping to the end of the group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                313144703, changed, -1,
                "com.solravia.parentmodule.View.earnings.ComposableSingletons\$EarningsDashboardKt.lambda-1.<anonymous> (EarningsDashboard.kt:394)"
            )
        }
        val compositionState: ObservableState = ComposeHelpersKt.rememberComposition(composer, R.raw.attention)
        AnimationDisplay.show(
            compositionState.getValue() as Composition,
            Modifier.size(100.dp), 0, composer, 48, 0, 0, 4194300
        )
        // This end call is checked the same way as the start call, so a trace event is closed only
        // when tracing is in progress.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
