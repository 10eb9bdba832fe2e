/*
 * Shows the SmTransactionLimits screen as the content of one navigation destination, passing it
 * the navigation controller and the manageLimitVM member of the injected viewModel, with system
 * back presses disabled.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.ML_UI.SmTransactionLimits

internal class SmTransactionLimitsRouteContent(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This is the same viewModel member that ManageLimitsRouteContent passes to ManageLimits.
        SmTransactionLimits(navController, viewModel.manageLimitVM)
        // Consumes the system back press so it does nothing on this screen.
        BackHandler {}
    }
}
