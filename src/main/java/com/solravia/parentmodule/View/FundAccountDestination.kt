/*
 * Renders FundAccount for a navigation entry. It gives the screen the nav controller, a callback
 * that does nothing, and the fund, OTP and dashboard view models from the shared viewModel holder.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddFund.FundAccount

class FundAccountDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        FundAccount(
            navController,
            { noOpAction() },
            viewModel.fundVM,
            viewModel.otpViewModel,
            viewModel.dashVM
        )

        // The handler is disabled and has an empty body, so back presses are left to other
        // handlers.
        BackHandler(enabled = false) { }
    }

    companion object {
        private fun noOpAction() {}
    }

}
