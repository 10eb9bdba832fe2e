/*
 * Renders SuccessfulAddChild with the nav controller, a no-op callback, addChild and dashVM.
 * NewCardDestination passes the same two properties of the shared view model to its screen.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.SuccessfulAddChild

internal class SuccessfulAddChildDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        SuccessfulAddChild(
            navController,
            {},
            viewModel.addChild,
            viewModel.dashVM
        )
        // An enabled handler with an empty action consumes the system back press, so leaving this
        // screen depends on the screen's own navigation.
        BackHandler(
            enabled = true,
            onBack = {}
        )
    }
}
