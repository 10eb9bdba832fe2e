/*
 * Renders NewCard with the nav controller, a no-op callback and both addChild and dashVM from the
 * shared view model. SuccessfulAddChildDestination hands its screen that same pair.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddCard.NewCard

internal class NewCardDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        NewCard(
            navController,
            {},
            viewModel.addChild,
            viewModel.dashVM
        )
        // An enabled handler with an empty action consumes the system back press, so back does
        // nothing on this screen.
        BackHandler(
            enabled = true,
            onBack = {}
        )
    }
}
