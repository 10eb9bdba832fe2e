/*
 * Shows the account selection screen with the addChild, dashboard and OTP members of the shared
 * view model holder. onPinSetSuccess is bound to a private no-op in the companion object, so
 * invoking it has no effect here. The BackHandler receives another no-op, so system back presses
 * are consumed without action.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.WalkThrough.SelectAccount

/**
 * Destination showing the account selection screen.
 */
internal class SelectAccountDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        SelectAccount(
            navController = navController,
            onPinSetSuccess = ::noOpAction,
            addChild = viewModel.addChild,
            dashboardVM = viewModel.dashVM,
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
