/*
 * Shows the AlSuccessFullScreen screen as a navigation destination backed by manageLimitVM, with
 * system back disabled while it is on screen.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.ML_UI.AlSuccessFullScreen

@Composable
fun AlSuccessfulScreenDestination(
    viewModel: viewModel, navController: NavHostController, scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // Composing the screen first and the BackHandler second means the empty callback is added
    // last, so it wins over any back callback the screen registers.
    AlSuccessFullScreen(navController, viewModel.manageLimitVM)
    // Swallow system back presses on this screen
    BackHandler(onBack = { })
}
