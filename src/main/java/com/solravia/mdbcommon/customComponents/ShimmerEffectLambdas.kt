/*
 * Collects shimmer placeholder composables in one object for indexed lookup; lambda2 through
 * lambda4 must run inside a ColumnScope such as a Column.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ShimmerEffectLambdas {
    internal val lambda1: @Composable () -> Unit = ShimmerLambda1
    internal val lambda2: @Composable (ColumnScope.() -> Unit) = ShimmerLambda2
    internal val lambda3: @Composable (ColumnScope.() -> Unit) = ShimmerLambda3
    internal val lambda4: @Composable (ColumnScope.() -> Unit) = ShimmerLambda4
}
