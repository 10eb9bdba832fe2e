/*
 * Shows a single inbox notification chosen by the inboxId route argument, passing it the child and
 * dashboard view models and the nav controller. Its back action pops the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Notification.SingleNotification

internal class SingleNotificationDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or a missing inboxId key falls back to an empty string, so
        // SingleNotification always receives a non-null id.
        val id = backStackEntry.arguments?.getString("inboxId")?: ""
        SingleNotification(
            viewModel = viewModel.childVM, viewModelDash = viewModel.dashVM, inboxId =  id , navController =navController, onBackClick = {
                navController.popBackStack()
            }
        )
        // Consumes system back presses, so onBackClick is the only way out.
        BackHandler(true) {  }
    }
}
