/*
 * Shows the child list for profile management as a navigation destination. invoke reads the "type"
 * and "context" route arguments and hands them to ChildListScreen, along with the settings and
 * manage-limit view models from the shared holder. An enabled, empty BackHandler stops the system
 * back press from popping the destination.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.ML_UI.ChildListScreen

/**
 * Destination listing the children for managing their profiles, using the route's type and context.
 */
internal class ChildListScreenDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Either value is null if the entry has no arguments bundle or lacks the key, and nulls
        // are forwarded unchecked.
        val type = entry.arguments?.getString("type")
        val context = entry.arguments?.getString("context")

        ChildListScreen(
            navController = navController,
            viewModel = viewModel.settingsVM,
            sharedData = "Manage Child Profile",
            mLviewModel = viewModel.manageLimitVM,
            screen = type,
            fromscreen = context
        )

        // Swallow system back presses on this screen
        BackHandler(true) {}
    }
}
