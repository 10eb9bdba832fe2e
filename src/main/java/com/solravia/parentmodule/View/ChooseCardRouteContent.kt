/*
 * Shows the ChooseCard screen as the content of one navigation destination, passing it the
 * navigation controller and the addChild member of the injected viewModel, with system back
 * presses disabled.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddCard.ChooseCard

internal class ChooseCardRouteContent(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    /**
     * As an operator invoke, an instance can be called directly like a composable, for example
     * content(scope, entry).
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The empty lambda in second position makes any callback fired through that parameter a
        // no-op.
        ChooseCard(navController, {}, viewModel.addChild)
        // Consumes the system back press so it does nothing on this screen.
        BackHandler {}
    }
}
