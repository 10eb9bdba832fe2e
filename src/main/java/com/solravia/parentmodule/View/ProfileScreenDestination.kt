/*
 * Shows the profile screen under the fixed "QR Code for Login" label, passing the settings, OTP
 * and dashboard view models from the shared holder. The dashboard view model is passed as
 * childViewModel. No route arguments are read, and an enabled, empty BackHandler consumes system
 * back presses.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.settingsView.profileScreen

/**
 * Destination showing the profile screen with the login QR code.
 */
internal class ProfileScreenDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        profileScreen(
            navController = navController,
            viewModel = viewModel.settingsVM,
            sharedData = "QR Code for Login",
            otpViewModel = viewModel.otpViewModel,
            childViewModel = viewModel.dashVM
        )

        // Swallow system back presses on this screen
        BackHandler(true) {}
    }
}
