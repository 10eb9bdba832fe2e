/*
 * Shows the child goals screen with the dashboard and child view models. The screen's back action
 * pops the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Dashboard.ViewChildGoals

internal class ViewChildGoalsDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ViewChildGoals(navController,viewModel.dashVM,viewModel.childVM, onBackClick = { navController.popBackStack() })
        // With an empty callback, system back is consumed and does nothing on this screen.
        BackHandler(true) {  }
    }
}
