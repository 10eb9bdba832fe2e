/*
 * Renders AddCardLoadingScreen with the nav controller, an empty callback and the view model's
 * addChild. Any navigation away is left to that screen's own use of the nav controller.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.AddCardLoadingScreen

internal class CardLoadingScreenDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        AddCardLoadingScreen(
            navController,
            {},
            viewModel.addChild
        )
        // An enabled handler with an empty action consumes the system back press, so back does
        // nothing here.
        BackHandler(
            enabled = true,
            onBack = {}
        )
    }
}
