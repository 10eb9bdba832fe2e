/*
 * Shows the ExistingCard screen as the content of one navigation destination, passing it the
 * navigation controller, the addChild member of the injected viewModel and the cardId route
 * argument, with back presses disabled.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddCard.ExistingCard

internal class ExistingCardRouteContent(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This is null when the entry has no arguments bundle or the bundle has no cardId key.
        val mdnNumber = entry.arguments?.getString("cardId")
        // orEmpty swaps a missing id for an empty string, so ExistingCard always receives a
        // non-null String.
        ExistingCard(navController, {}, viewModel.addChild, mdnNumber.orEmpty())
        // Consumes the system back press so it does nothing on this screen.
        BackHandler {}
    }
}
