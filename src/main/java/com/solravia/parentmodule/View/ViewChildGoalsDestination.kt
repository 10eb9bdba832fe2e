package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Dashboard.ViewChildGoals
import unnamed.ComposableContent

internal class ViewChildGoalsDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel,
) : ComposableContent {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // popBack removes this destination from the back stack and is the screen's only exit
        // route.
        ViewChildGoals(navController,viewModel.dashVM,viewModel.childVM, popBack = { navController.popBackStack() })
        // System back is intercepted and ignored while this destination is shown.
        BackHandler(true) {  }
    }
}
