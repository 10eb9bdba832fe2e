/*
 * Supplies five prebuilt composable lambdas used as lazy-list items on the goals dashboard: a
 * header built from the stored user name, three identical 12 dp spacers and a title label. Each
 * lambda receives a LazyItemScope that its body does not use, along with the composer and change
 * flags. It skips when the flags and composer allow it, and otherwise wraps its single call in an
 * optional trace section keyed by the lambda's own number. The file-wide opt-in lets these
 * declarations use Compose APIs marked internal without an error at each use.
 */
@file:OptIn(InternalComposeApi::class)

package com.solravia.mfbgoals.view.goalsView.parentGoals

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mfbgoals.Constants
import com.solravia.mfg.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

// Composable list items shared by GoalsDashboard, created once and reused.
object ComposableSingletonsGoalsDashboardKt {
    internal val lambda1: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(-930610485, false) { it: LazyItemScope, int: Composer, int2: Int ->
            if ((int2 and 17) == 16 && int.skipping) {
                // Unlike the two-argument lambdas in the sibling files, this test masks with 17.
                // Flags 16 give 16 and skip when the composer is skipping, while flags 0 or 17
                // give 0 or 17 and run the body.
                int.skipToGroupEnd()
            } else {
                // Tracing is optional, so both the start and end calls run only while a trace is
                // being recorded.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -930610485,
                        int2,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$GoalsDashboardKt.lambda-1.<anonymous> (GoalsDashboard.kt:290)"
                    )
                }
                // Constants.userName is read each time this body runs, so the header shows
                // whatever value it holds at that moment.
                HeaderSection(Constants.userName, int, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Lambdas 2, 3 and 4 have the same body but separate keys, so each keeps its own composition
     * group and trace name even though they draw the same thing.
     */
    internal val lambda2: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(1721262210, false) { it: LazyItemScope, int: Composer, int2: Int ->
            if ((int2 and 17) == 16 && int.skipping) {
                int.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1721262210,
                        int2,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$GoalsDashboardKt.lambda-2.<anonymous> (GoalsDashboard.kt:294)"
                    )
                }
                // Only the height is set, so this spacer adds a 12 dp vertical gap and gets no
                // width from this modifier.
                Spacer(Modifier.height(12.dp), int, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    internal val lambda3: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(1604944772, false) { it: LazyItemScope, int: Composer, int2: Int ->
            if ((int2 and 17) == 16 && int.skipping) {
                int.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1604944772,
                        int2,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$GoalsDashboardKt.lambda-3.<anonymous> (GoalsDashboard.kt:302)"
                    )
                }
                Spacer(Modifier.height(12.dp), int, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * This is the third spacer, and its trace name differs from lambda3's, which tells the two
     * apart in a recorded trace.
     */
    internal val lambda4: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(1488627334, false) { it: LazyItemScope, int: Composer, int2: Int ->
            if ((int2 and 17) == 16 && int.skipping) {
                int.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1488627334,
                        int2,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$GoalsDashboardKt.lambda-4.<anonymous> (GoalsDashboard.kt:327)"
                    )
                }
                Spacer(Modifier.height(12.dp), int, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Unlike the other four, this lambda reads isParent and LocalCustomColors while composing, so
     * its text and colour can differ between runs.
     */
    internal val lambda5: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(-717015033, false) { it: LazyItemScope, int: Composer, int2: Int ->
            if ((int2 and 17) == 16 && int.skipping) {
                int.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -717015033,
                        int2,
                        -1,
                        "com.solravia.mfbgoals.view.goalsView.parentGoals.ComposableSingletons\$GoalsDashboardKt.lambda-5.<anonymous> (GoalsDashboard.kt:331)"
                    )
                }
                // The wording depends on isParent: "Goals" for a parent, "Your Goals" otherwise.
                // The "titleTextView" tag lets UI tests find this label, so keep it if the text
                // changes. The colour comes from LocalCustomColors, so it follows the nearest
                // provided palette.
                CustomLabel(
                    (if ((isParent)) "Goals" else "Your Goals"),
                    Modifier.testTag("titleTextView"),
                    18.sp,
                    null,
                    int.consume(LocalCustomColors).primaryBlack,
                    null,
                    2,
                    null,
                    null,
                    null,
                    null,
                    null,
                    AppFonts.h9,
                    int,
                    1573296,
                    0,
                    4008
                )
                // This is closed under the same check as the start, so a trace section opened
                // above ends here before the lambda returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
}
