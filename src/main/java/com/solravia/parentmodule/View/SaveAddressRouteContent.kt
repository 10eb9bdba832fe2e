/*
 * Shows the SaveAddress screen as the content of one navigation destination, passing it the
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
import com.solravia.parentmodule.View.AddCard.SaveAddress

internal class SaveAddressRouteContent(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The second argument is an empty lambda, so any callback the screen fires through it does
        // nothing here.
        SaveAddress(navController, {}, viewModel.addChild)
        // Consumes the system back press so it does nothing on this screen.
        BackHandler {}
    }
}
