/*
 * Shows the child list variant from the LimitandPending package under the fixed "Manage Child
 * Profile" label. It passes the settings and dashboard view models from the shared holder. Unlike
 * the other child list destinations, it reads no route arguments and forwards no type or context.
 * An enabled, empty BackHandler consumes system back presses.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.LimitandPending.ChildListScreenForPA

/**
 * Destination listing the children for managing their profiles.
 */
internal class ChildListScreenForPADestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ChildListScreenForPA(
            navController = navController,
            viewModel = viewModel.settingsVM,
            dashboardViewModel = viewModel.dashVM,
            sharedData = "Manage Child Profile"
        )

        // Swallow system back presses on this screen
        BackHandler(true) {}
    }
}
