package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Notification.SingleNotification
import unnamed.ComposableContent

internal class SingleNotificationDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController,
) : ComposableContent {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry) {
        // A missing "inboxId" argument becomes an empty string, so the screen still renders
        // instead of being skipped.
        val id = backStackEntry.arguments?.getString("inboxId")?: ""
        SingleNotification(
            viewModel = viewModel.dashVM, childViewModel = viewModel.childVM, inboxId =  id , navController =navController, popBack = {
                navController.popBackStack()
            }
        )
        // The enabled empty handler swallows system back; only popBack leaves this screen.
        BackHandler(true) {  }
    }
}
