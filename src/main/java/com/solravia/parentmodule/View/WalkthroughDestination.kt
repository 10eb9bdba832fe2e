/*
 * Shows the walkthrough screen with the child view model. Its back action pops the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.WalkThrough.WalkthroughScreen

internal class WalkthroughDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel,
) {

    /**
     * Without the operator modifier, this must be called as invoke(...).
     */
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The lambda passed as content pops the back stack, and the handler below blocks system
        // back.
        WalkthroughScreen(navController, viewModel.childVM, content = { navController.popBackStack()})
        BackHandler(true) {  }
    }
}
