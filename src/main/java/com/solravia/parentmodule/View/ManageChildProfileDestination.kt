/*
 * Shows the profile management screen for one child, using the "context", "uid" and "username"
 * route arguments. The whole shared view model holder is forwarded rather than one of its members,
 * and username may stay null.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.settingsView.ManageChildProfile

/**
 * Destination for managing a single child's profile, built from the back stack entry's arguments.
 */
internal class ManageChildProfileDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val context = entry.arguments?.getString("context")
        val uid = entry.arguments?.getString("uid")
        val username = entry.arguments?.getString("username")

        // If context or uid is missing, nothing is composed for the screen, but the BackHandler
        // below is still registered and consumes back presses. Since both are local vals, the
        // check smart-casts them to String for the call.
        if (context != null && uid != null) {
            ManageChildProfile(
                navController = navController,
                viewModel = viewModel,
                userUuid = uid,
                userName = username,
                titleContext = context
            )
        }

        // Swallow system back presses on this screen
        BackHandler(true) {}
    }
}
