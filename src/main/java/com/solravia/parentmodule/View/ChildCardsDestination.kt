/*
 * Shows the child-cards screen, passing it two members of the viewModel holder, childVM and
 * dashVM, together with the navController. The screen's back callback pops the back stack, while
 * the system back press is intercepted below. That leaves the on-screen back action as the only
 * way back to the previous destination.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.ChildCards

class ChildCardsDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ChildCards(
            navController = navController,
            viewModel = viewModel.childVM,
            viewModelDash = viewModel.dashVM,
            onBackClick = { navController.popBackStack() }
        )

        // Swallow the system back press on this screen.
        BackHandler {

        }
    }
}
