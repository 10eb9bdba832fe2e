/*
 * Holds two reassignable internal composable lambdas, each initially drawing nothing.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.runtime.Composable

object ComposableSingletonsAppBar {
    internal var lambda1: @Composable () -> Unit = {}
    internal var lambda2: @Composable () -> Unit = {}
}
