/*
 * Shows the child list for adding funds. invoke reads the "type" and "context" route arguments and
 * passes them to the same ChildListScreen used for profile management, with the settings and
 * manage-limit view models. Only the "Add Fund" label differs. An enabled, empty BackHandler keeps
 * system back from popping the destination.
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
 * Destination listing the children to add funds to, using the route's type and context.
 */
internal class ChildListScreenFundDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A missing key or bundle yields null, which is forwarded unchecked.
        val type = entry.arguments?.getString("type")
        val context = entry.arguments?.getString("context")

        ChildListScreen(
            navController = navController,
            viewModel = viewModel.settingsVM,
            sharedData = "Add Fund",
            mLviewModel = viewModel.manageLimitVM,
            screen = type,
            fromscreen = context
        )

        // Swallow system back presses on this screen
        BackHandler(true) {}
    }
}
