/*
 * Renders SharedScreen for a navigation entry. It forwards the entry's context argument together
 * with the settings, OTP and dashboard view models from the shared viewModel holder.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.settingsView.SharedScreen

class SharedScreenDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // No null check is made here, so a missing context argument reaches SharedScreen as null.
        val context = entry.arguments?.getString("context")
        SharedScreen(
            navController,
            context,
            viewModel.settingsVM,
            viewModel.otpViewModel,
            viewModel.dashVM
        )

        BackHandler(enabled = false) { }
    }

}
