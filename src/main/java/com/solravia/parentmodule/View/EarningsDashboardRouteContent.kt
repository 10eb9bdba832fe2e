/*
 * Shows the EarningsDashboardParent screen as the content of one navigation destination, giving it
 * the navigation controller and three members of the injected viewModel, with system back presses
 * disabled.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.earnings.EarningsDashboardParent

internal class EarningsDashboardRouteContent(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // transVM, dashVM and childVM are passed by position, so this order must match the
        // parameter order of EarningsDashboardParent.
        EarningsDashboardParent(
            navController,
            viewModel.transVM,
            viewModel.dashVM,
            viewModel.childVM
        )
        // Consumes the system back press so it does nothing on this screen.
        BackHandler {}
    }
}
