/*
 * Shows the AlConfirmLimits screen as a navigation destination and turns the system back gesture
 * into a no-op.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.ML_UI.AlConfirmLimits

@Composable
fun AlConfirmLimitsDestination(
    viewModel: viewModel, navController: NavHostController, scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // The screen takes manageLimitVM and otpViewModel from the viewModel holder. The BackHandler
    // below is composed after it, so its empty callback is added later and takes priority over
    // back callbacks the screen adds.
    AlConfirmLimits(navController, viewModel.manageLimitVM,
        viewModel.otpViewModel)
    // Swallow system back presses on this screen
    BackHandler(onBack = { })
}
