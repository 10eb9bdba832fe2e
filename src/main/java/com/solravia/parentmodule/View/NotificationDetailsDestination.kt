/*
 * Shows one notification's details, reading six string route arguments: app id, app key, inbox id,
 * delete status, read status and title context. notificationDetail receives these together with
 * the settings view model from the shared holder. An enabled, empty BackHandler consumes system
 * back presses.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.notificationView.notificationDetail

/**
 * Destination showing a notification's details, built from the back stack entry's arguments.
 */
internal class NotificationDetailsDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val appId = entry.arguments?.getString("appId")
        val appKey = entry.arguments?.getString("appKey")
        val inboxID = entry.arguments?.getString("inboxID")
        val deleteStatus = entry.arguments?.getString("deleteStatus")
        val readStatus = entry.arguments?.getString("readStatus")
        val context = entry.arguments?.getString("context")

        // One missing argument skips the whole screen. For example, if readStatus is absent from
        // the route, nothing is composed, though the BackHandler is still registered. Because all
        // six values are local vals, these checks smart-cast them to String for the call below.
        if (context != null && appKey != null && appId != null &&
            inboxID != null && deleteStatus != null && readStatus != null) {
            notificationDetail(
                navController = navController,
                viewModel = viewModel.settingsVM,
                appID = appId,
                appKey = appKey,
                inboxId = inboxID,
                deleteStatus = deleteStatus,
                readStatus = readStatus,
                titleContext = context
            )
        }

        // Swallow system back presses on this screen
        BackHandler(true) {}
    }
}
