/*
 * Shows the main settings screen with the settings and OTP view models from the shared holder. The
 * screen's onBackClick and the BackHandler each receive a private no-op function from the
 * companion object. As a result, invoking onBackClick does nothing, and a system back press is
 * consumed without action.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.settingsView.MainSettingsScreen

/**
 * Destination showing the main settings screen.
 */
internal class MainSettingsDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        MainSettingsScreen(
            navController = navController,
            onBackClick = ::noOpAction,
            viewModel = viewModel.settingsVM,
            otpViewModel = viewModel.otpViewModel
        )

        // Swallow system back presses on this screen
        BackHandler(true, ::noOpFallback)
    }

    companion object {
        private fun noOpAction() {}
        private fun noOpFallback() {}
    }
}
