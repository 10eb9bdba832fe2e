/*
 * Gives the approve and decline row labels index-style names so callers can choose either one
 * through this object.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object TransactionHistoryLambdas {
    internal val lambda1: @Composable (RowScope.() -> Unit) = TransactionHistoryApproveLabel
    internal val lambda2: @Composable (RowScope.() -> Unit) = TransactionHistoryDeclineLabel
}
