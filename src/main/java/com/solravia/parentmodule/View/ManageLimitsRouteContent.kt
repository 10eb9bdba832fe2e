/*
 * Shows the ManageLimits screen as the content of one navigation destination, passing it only the
 * navigation controller and the manageLimitVM member of the injected viewModel, with back presses
 * disabled.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.mfbtask.manageLimitsEpic.ML_UI.ManageLimits
import com.solravia.parentmodule.Utils.viewModel

internal class ManageLimitsRouteContent(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the add-card routes, no empty callback lambda is passed here.
        ManageLimits(navController, viewModel.manageLimitVM)
        // Consumes the system back press so it does nothing on this screen.
        BackHandler {}
    }
}
