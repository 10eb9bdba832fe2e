/*
 * Shows CardDetails for one navigation entry. It passes the shared nav controller, four members of
 * the supplied view model, a callback that pops the back stack, and an index and name read from
 * the entry's arguments. While the screen is shown, the system back press is caught and ignored.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.CardDetails

internal class CardDetailsDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        CardDetails(
            navController,
            viewModel.childVM,
            viewModel.addChild,
            viewModel.otpViewModel,
            viewModel.dashVM,
            { navController.popBackStack() },
            // A missing or non-numeric "index" argument falls back to 0
            entry.arguments?.getString("index")?.toIntOrNull() ?: 0,
            entry.arguments?.getString("name") ?: ""
        )
        // Because this handler is enabled and its action is empty, back does nothing here; only
        // CardDetails' own pop callback leaves the screen.
        BackHandler(
            enabled = true,
            onBack = {}
        )
    }
}
