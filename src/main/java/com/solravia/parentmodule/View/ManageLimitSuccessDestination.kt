/*
 * Shows the limit-change success screen, passing it the nav controller plus the child and
 * dashboard view models. Its back action pops the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.ManageLimitSuccess

internal class ManageLimitSuccessDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Arguments are positional, so their order must match the ManageLimitSuccess parameter
        // list.
        ManageLimitSuccess(navController, viewModel.childVM, viewModel.dashVM, onBackClick = { navController.popBackStack()})
        // Swallows system back so the user cannot step back into the screen that led here.
        BackHandler(true) {  }
    }
}
