/*
 * Shows the AlNewLimits screen as a navigation destination, wired only to manageLimitVM, and turns
 * the system back gesture into a no-op.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.ML_UI.AlNewLimits

@Composable
fun AlNewLimitsDestination(
    viewModel: viewModel, navController: NavHostController, scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // The screen is composed before the BackHandler, so the empty back callback is registered
    // later and takes priority over any the screen adds.
    AlNewLimits(navController, viewModel.manageLimitVM)
    // Swallow system back presses on this screen
    BackHandler(onBack = { })
}
