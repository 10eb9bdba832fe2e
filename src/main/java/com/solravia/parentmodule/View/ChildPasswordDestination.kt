/*
 * Renders ChildPassword with the nav controller, a no-op callback and the view model's fundVM.
 * ChildUsernameDestination and CustomizeCardDestination pass that same fundVM property on to their
 * screens.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.ChildPassword

internal class ChildPasswordDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ChildPassword(
            navController,
            {},
            viewModel.fundVM
        )
        // An enabled handler with an empty action consumes the system back press, so back does
        // nothing here.
        BackHandler(
            enabled = true,
            onBack = {}
        )
    }
}
