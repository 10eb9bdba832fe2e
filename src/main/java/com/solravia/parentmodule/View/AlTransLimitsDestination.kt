/*
 * Shows AlTransactionLimits, imported from the manageLimitsEpic package, as a navigation
 * destination. It passes the screen navController and manageLimitVM and gives system back no
 * effect.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.mfbtask.manageLimitsEpic.ML_UI.AlTransactionLimits
import com.solravia.parentmodule.Utils.viewModel

@Composable
fun AlTransLimitsDestination(
    viewModel: viewModel, navController: NavHostController, scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // Composed ahead of the BackHandler, so the later-added empty callback takes priority over
    // back callbacks inside the screen.
    AlTransactionLimits(navController,
        viewModel.manageLimitVM)
    // Swallow system back presses on this screen
    BackHandler(onBack = { })
}
