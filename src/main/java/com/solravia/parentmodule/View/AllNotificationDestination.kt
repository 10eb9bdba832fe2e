/*
 * Shows the all-notifications screen as a navigation destination, passing it the child and
 * dashboard view models from the shared holder and the nav controller. The screen's own back
 * action pops one entry off the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Notification.AllNotification

internal class AllNotificationDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        AllNotification(
            viewModel = viewModel.childVM, viewModelDash = viewModel.dashVM, navController = navController, onBackClick = { navController.popBackStack() }
        )
        // Enabled with an empty callback, this consumes the system back press, so leaving works
        // only through the screen's onBackClick.
        BackHandler(true) {  }
    }
}
