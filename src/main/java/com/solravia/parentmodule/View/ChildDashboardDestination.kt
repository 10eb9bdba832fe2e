/*
 * Renders ChildDashboard for a navigation entry, passing it the child id from the entry's
 * arguments, the child, add-child and dashboard view models, and a back callback.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.childDash.ChildDashboard

class ChildDashboardDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A missing arguments bundle or childId key becomes an empty string, so ChildDashboard
        // never receives null.
        val childId = entry.arguments?.getString("childId").orEmpty()
        // The pop callback is wrapped in remember keyed on navController, so the same lambda
        // instance survives recompositions until the controller changes.
        ChildDashboard(
            navController,
            viewModel.childVM,
            viewModel.addChild,
            viewModel.dashVM,
            remember(navController) {
                { navController.popBackStack() }
            },
            childId
        )

        BackHandler(enabled = false) {
            noOpAction()
        }
    }

    companion object {
        private fun noOpAction() {}
    }
}
